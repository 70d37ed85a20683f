package app.ads.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import client.AppEventListener;
import client.AppEventListenerProxy;
import client.AppEventListenerStub;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class AppEventListenerParcel extends AbstractSafeParcelable {
  public static final Parcelable.Creator<AppEventListenerParcel> CREATOR = new AdParcelCreator(19);
  public final boolean enabled;
  public final AppEventListener listener;
  public final IBinder binder;

  /**
   * binder1 becomes the in-process listener when it is local, or a proxy otherwise. A null binder1
   * leaves the listener null. binder2 is kept as a raw binder.
   */
  public AppEventListenerParcel(boolean enabled, IBinder binder1, IBinder binder2) {
    this.enabled = enabled;
    AppEventListener appEventListener = null;
    if(binder1 != null){
      int i = AppEventListenerStub.marker;
      // This descriptor must equal the one the stub registers; otherwise even a local binder falls
      // back to a proxy.
      IInterface iface = binder1.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
      if (iface instanceof AppEventListener) {
        appEventListener = (AppEventListener) iface;
      }else{
        appEventListener = new AppEventListenerProxy(binder1);
      }
    }
    this.listener = appEventListener;
    this.binder = binder2;
  }

  public final void writeToParcel(Parcel parcel, int i) {
    int beginPos = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeBoolean(parcel, 1, this.enabled);
    IInterface listener = this.listener;
    // The listener is written back as its binder, so field 2 round-trips to binder1. A null
    // listener writes a null binder.
    SafeParcelWriter.writeIBinder(parcel, 2, listener == null ? null : listener.asBinder(), false);
    SafeParcelWriter.writeIBinder(parcel, 3, this.binder, false);
    SafeParcelWriter.finishObjectHeader(parcel, beginPos);
  }
}
