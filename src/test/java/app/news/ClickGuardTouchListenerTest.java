/*
 * Tests ClickGuardTouchListener with its two targets. Built with 0 and a PopupWindow, it dismisses
 * the popup; built with 1 and a DropdownMenuToggle, it opens and closes an AutoCompleteTextView's
 * suggestion list.
 */
package app.news;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.PopupWindow;

import dropdown.DropdownMenuToggle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClickGuardTouchListenerTest {
    private static MotionEvent event(int action) {
        // Builds a single event at point (1, 1) with zero times and no meta state, so only the
        // action varies.
        return MotionEvent.obtain(0, 0, action, 1, 1, 0);
    }

    @Test
    public void touchDismissesThePopup() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        View content = new View(activity);
        PopupWindow popup = new PopupWindow(content, 100, 100);
        popup.showAtLocation(activity.getWindow().getDecorView(), 0, 0, 0);
        // A down event is consumed, returning true, and closes the showing popup.
        assertTrue(new ClickGuardTouchListener(0, popup).onTouch(content, event(MotionEvent.ACTION_DOWN)));
        assertFalse(popup.isShowing());
    }

    @Test
    public void tapTogglesTheDropdownButNotRightAfterItClosed() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        AutoCompleteTextView field = new AutoCompleteTextView(activity);
        field.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"a", "b"}));
        activity.setContentView(field);
        DropdownMenuToggle toggle = new DropdownMenuToggle(field);
        ClickGuardTouchListener listener = new ClickGuardTouchListener(1, toggle);

        // The first up event is not consumed and opens the list of two suggestions.
        assertFalse(listener.onTouch(field, event(MotionEvent.ACTION_UP)));
        assertTrue(field.isPopupShowing());
        listener.onTouch(field, event(MotionEvent.ACTION_DOWN));
        listener.onTouch(field, event(MotionEvent.ACTION_UP));
        // A tap right after the list opened leaves it open.
        assertTrue(field.isPopupShowing());
        // Moving the stored time back one second makes the next tap count as late enough, so it
        // closes the list.
        toggle.dropdownPopupActivatedAt -= 1000;
        listener.onTouch(field, event(MotionEvent.ACTION_UP));
        assertFalse(field.isPopupShowing());
    }
}
