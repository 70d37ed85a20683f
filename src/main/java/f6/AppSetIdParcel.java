/*
 * Carries the app-set id and its scope over binder in SafeParcel form. CREATOR reads the fields by
 * id, in any order, and writeToParcel writes them as fields 1 and 2.
 */
package f6;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** The app-set id as the service sends it: field 1 the id, field 2 its scope. */
public final class AppSetIdParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AppSetIdParcel> CREATOR = new Parcelable.Creator<AppSetIdParcel>() {
        @Override
        public AppSetIdParcel createFromParcel(Parcel parcel) {
            // Reads the object header and returns the position where this object's data ends.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String id = null;
            int scope = 0;
            // Each loop step reads one field header, then that field's value.
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: id = SafeParcelReader.createString(parcel, header); break;
                    case 2: scope = SafeParcelReader.readInt(parcel, header); break;
                    // Unknown field ids are skipped, so a writer that adds fields can still be
                    // read. A field that is absent keeps its default: null for id, 0 for scope.
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            // Throws if reading went past the declared end.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new AppSetIdParcel(id, scope);
        }

        @Override
        public AppSetIdParcel[] newArray(int size) {
            return new AppSetIdParcel[size];
        }
    };
    public final String id;
    public final int scope;

    public AppSetIdParcel(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Passing false means a null id writes no field at all, and the reader then leaves id as
        // null, so a null id comes back null.
        SafeParcelWriter.writeString(parcel, 1, id, false);
        SafeParcelWriter.writeInt(parcel, 2, scope);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
