/*
 * Rebuilds the two ad option parcels from their safe-parcel form. It reads fields 1 to 3 into
 * locals, then builds one type or the other according to kind.
 */
package app.ads.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator shared by the ad option parcels; the kind picks the parcel it reads back:
 * 18 = BooleanBinderParcel (fields 1 flag, 2 binder), 19 = AppEventListenerParcel (fields 1-3).
 */
public final class AdParcelCreator implements Parcelable.Creator {
    /**
     * Only 18 selects BooleanBinderParcel; any other value builds AppEventListenerParcel.
     */
    public final int kind;

    public AdParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns its end position, so the loop stops at the end of
        // this object.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean enabled = false;
        IBinder first = null;
        IBinder second = null;
        // Fields that are absent keep their defaults, false and null binders; field ids other than
        // 1 to 3 are skipped over.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: enabled = SafeParcelReader.readBoolean(parcel, header); break;
                case 2: first = SafeParcelReader.readIBinder(parcel, header); break;
                case 3: second = SafeParcelReader.readIBinder(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Kind 18 drops field 3 even when the parcel carries it.
        return kind == 18 ? new BooleanBinderParcel(enabled, first) : new AppEventListenerParcel(enabled, first, second);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 18 ? new BooleanBinderParcel[size] : new AppEventListenerParcel[size];
    }
}
