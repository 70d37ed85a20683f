/*
 * Carries one boolean and one binder through a Parcel in the safe-parcel format. writeToParcel
 * writes them as fields 1 and 2 inside an object header, and the constructor stores both as given.
 */
package app.ads.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class BooleanBinderParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BooleanBinderParcel> CREATOR = new AdParcelCreator(18);
    public final boolean enabled;
    public final IBinder binder;

    public BooleanBinderParcel(boolean enabled, IBinder binder) {
        this.enabled = enabled;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int beginPos = SafeParcelWriter.beginObjectHeader(out);

        SafeParcelWriter.writeBoolean(out, 1, this.enabled);
        // A null binder is left out of the Parcel rather than written as null, because the last
        // argument is false.
        SafeParcelWriter.writeIBinder(out, 2, binder, false);

        // Closes the object opened above using the position beginObjectHeader returned.
        SafeParcelWriter.finishObjectHeader(out, beginPos);
    }
}
