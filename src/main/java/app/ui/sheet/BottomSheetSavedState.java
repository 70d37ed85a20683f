/*
 * Saves a bottom sheet behaviour's state, peek height and three flags together with the parent
 * saved state, and restores them from a Parcel. One constructor takes a snapshot of a live
 * BottomSheetBehavior. The other reads back what writeToParcel wrote, in the same order.
 */
package app.ui.sheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import creators.IndexedCreator;

public final class BottomSheetSavedState extends androidx.customview.view.AbsSavedState {
    public static final Parcelable.Creator<BottomSheetSavedState> CREATOR = new IndexedCreator(7);
    public final int state;
    public final int peekHeight;
    public final boolean fitToContents;
    public final boolean hideable;
    public final boolean skipCollapsed;

    /**
     * The superclass reads the parent state first. The fields then follow in exactly
     * writeToParcel's order, so a change to either order must be made in both.
     */
    public BottomSheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.state = parcel.readInt();
        this.peekHeight = parcel.readInt();
        // Each boolean is true only when its int is exactly 1, which matches the 1 or 0 written in
        // writeToParcel.
        this.fitToContents = parcel.readInt() == 1;
        this.hideable = parcel.readInt() == 1;
        this.skipCollapsed = parcel.readInt() == 1;
    }

    public BottomSheetSavedState(AbsSavedState superState, BottomSheetBehavior bottomSheetBehavior) {
        super(superState);
        this.state = bottomSheetBehavior.getState();
        this.peekHeight = bottomSheetBehavior.getPeekHeight();
        this.fitToContents = bottomSheetBehavior.isFitToContents();
        this.hideable = bottomSheetBehavior.isHideable();
        this.skipCollapsed = bottomSheetBehavior.getSkipCollapsed();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
       Parcelable superState = getSuperState();
       // The parent state goes first, so the Parcel constructor's super call finds it before the
       // ints.
       out.writeParcelable(superState, flags);
       out.writeInt(this.state);
       out.writeInt(this.peekHeight);
       out.writeInt(this.fitToContents ? 1 : 0);
       out.writeInt(this.hideable ? 1 : 0);
       out.writeInt(this.skipCollapsed ? 1 : 0);
    }
}
