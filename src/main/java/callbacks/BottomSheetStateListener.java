/*
 * Hides the coordinator of a bottom sheet once the sheet settles collapsed or hidden. The owner is
 * kept untyped and cast on use, by kind.
 */
package callbacks;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.melbenor.appmobi.ui.activitys.main.MainActivity;
import com.melbenor.appmobi.ui.activitys.profile.ProfileActivity;

/**
 * Bottom sheet callback of two screens: kind 0 is MainActivity's sign-in sheet, kind 1
 * ProfileActivity's withdraw sheet. Once the sheet is dragged down to collapsed or hidden, the
 * coordinator that holds it is hidden too, as the screens' own toggles do.
 */
public class BottomSheetStateListener extends BottomSheetBehavior.BottomSheetCallback {

    private final Object owner;
    /**
     * 0 means the owner must be a MainActivity. Any other value is treated as 1 and casts the
     * owner to ProfileActivity, so a wrong pairing throws ClassCastException on the first
     * collapse.
     */
    private final int kind;

    public BottomSheetStateListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        // Dragging, settling, expanded and half-expanded states leave the coordinator as it is.
        if (newState != BottomSheetBehavior.STATE_COLLAPSED && newState != BottomSheetBehavior.STATE_HIDDEN) {
            return;
        }
        if (kind == 0) {
            ((MainActivity) owner).binding.mainBottomCoordinator.setVisibility(View.GONE);
        } else {
            ((ProfileActivity) owner).binding.profileBottomCoordinator.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
