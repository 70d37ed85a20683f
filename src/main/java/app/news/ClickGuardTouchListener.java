package app.news;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import dropdown.DropdownMenuToggle;

/**
 * kind 0 casts target to PopupWindow, and any other kind casts it to DropdownMenuToggle. A target of the wrong
 * type fails with ClassCastException on the first touch.
 */
public final class ClickGuardTouchListener implements View.OnTouchListener {
    public final int kind;

    public final Object target;

    public ClickGuardTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0:
                PopupWindow win = (PopupWindow) target;
                win.dismiss();
                return true;

            default:
                DropdownMenuToggle toggle = (DropdownMenuToggle) target;

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // a touch outside the 300 ms window clears the flag before toggling
                    long elapsed = System.currentTimeMillis() - toggle.dropdownPopupActivatedAt;
                    // A negative elapsed time, such as after a clock change, also counts as
                    // outside the 300 ms window.
                    if (elapsed < 0L || elapsed > 300L) {
                        toggle.dropdownPopupDirty = false;
                    }

                    toggle.showHideDropdown();

                    toggle.dropdownPopupDirty = true;
                    toggle.dropdownPopupActivatedAt = System.currentTimeMillis();
                }
                // Returning false leaves the touch to the view's own handling.
                return false;
        }
    }
}
