package app.ads.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import client.AppEventListener;
import client.AppEventListenerProxy;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class AppEventListenerParcel extends AbstractSafeParcelable {
  public static final Parcelable.Creator<AppEventListenerParcel> CREATOR = new AdParcelCreator(19);
  public final boolean enabled;
  public final AppEventListener listener;
  public final IBinder binder;

  /**
   * listenerBinder becomes the in-process listener when it is local, or a proxy otherwise. A null listenerBinder
   * leaves the listener null. binder is kept as a raw binder.
   */
  public AppEventListenerParcel(boolean enabled, IBinder listenerBinder, IBinder binder) {
    this.enabled = enabled;
    AppEventListener appEventListener = null;
    if(listenerBinder != null){
      // This descriptor must equal the one the stub registers; otherwise even a local binder falls
      // back to a proxy.
      IInterface iface = listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
      if (iface instanceof AppEventListener) {
        appEventListener = (AppEventListener) iface;
      }else{
        appEventListener = new AppEventListenerProxy(listenerBinder);
      }
    }
    this.listener = appEventListener;
    this.binder = binder;
  }

  public final void writeToParcel(Parcel parcel, int flags) {
    int beginPos = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeBoolean(parcel, 1, this.enabled);
    IInterface listener = this.listener;
    // The listener is written back as its binder, so field 2 round-trips to listenerBinder. A null
    // listener writes a null binder.
    SafeParcelWriter.writeIBinder(parcel, 2, listener == null ? null : listener.asBinder(), false);
    SafeParcelWriter.writeIBinder(parcel, 3, this.binder, false);
    SafeParcelWriter.finishObjectHeader(parcel, beginPos);
  }
}
