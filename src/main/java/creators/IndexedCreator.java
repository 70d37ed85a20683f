/*
 * Turns parcels back into bottom sheet saved states when a view's state is restored.
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.sheet.BottomSheetSavedState;

/**
 * Creates bottom sheet saved states back from a parcel. The index is kept but not read.
 */
public final class IndexedCreator implements Parcelable.ClassLoaderCreator {
    public final int index;

    public IndexedCreator(int index) {
        this.index = index;
    }

    @Override
    public Object createFromParcel(Parcel in, ClassLoader loader) {
        return new BottomSheetSavedState(in, loader);
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // Without a class loader, the state is read as if restored with none.
        return new BottomSheetSavedState(in, null);
    }

    @Override
    public Object[] newArray(int size) {
        // Gives an empty array of the given size for batch reads.
        return new BottomSheetSavedState[size];
    }
}
