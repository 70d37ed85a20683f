/*
 * Tests the bottom-sheet helper classes outside a running dialog. It covers saved state going
 * through a Parcel and back, the drag callback's release, clamp and slide handling on a
 * BottomSheetBehavior, the inset-animation callback's translation, and how the animator listener
 * routes animated values. Each test builds its views by hand at fixed sizes, so every sheet offset
 * is a known number.
 */
package app.ui.sheet;

import static org.junit.Assert.assertEquals;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.kongzue.dialogx.util.views.MaxRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BottomSheetPiecesTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    /**
     * Shared setup. Fit-to-contents is off so a half-expanded stop exists, hideable is on so a
     * downward fling can hide the sheet, and the peek is 200 px, which the saved-state test reads
     * back.
     */
    private static BottomSheetBehavior<View> behavior() {
        BottomSheetBehavior<View> behavior = new BottomSheetBehavior<>();
        behavior.setFitToContents(false);
        behavior.setHideable(true);
        behavior.setPeekHeight(200);
        return behavior;
    }

    @Test
    public void savedStateRoundTripsThroughItsCreator() {
        BottomSheetBehavior<View> behavior = behavior();
        // Set before the behavior is attached to any view; the test expects this value to come
        // back out of the parcel.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        Parcel parcel = Parcel.obtain();
        new BottomSheetSavedState(View.BaseSavedState.EMPTY_STATE, behavior).writeToParcel(parcel, 0);
        // Rewinds so the creator reads from the first byte written.
        parcel.setDataPosition(0);
        // The cast selects the class-loader overload of the creator, so that path is the one
        // tested.
        BottomSheetSavedState restored = (BottomSheetSavedState) ((Parcelable.ClassLoaderCreator<?>)
                BottomSheetSavedState.CREATOR).createFromParcel(parcel, getClass().getClassLoader());
        // The expected list mirrors behavior(): peek 200, fitToContents false, hideable true, and
        // skipCollapsed at its default of false.
        assertEquals(List.of(View.BaseSavedState.EMPTY_STATE, BottomSheetBehavior.STATE_EXPANDED, 200, false, true, false), List.of(restored.getSuperState(),
                restored.state, restored.peekHeight, restored.fitToContents, restored.hideable, restored.skipCollapsed));
    }

    @Test
    public void releasePicksTheTargetStateFromVelocityAndPosition() {
        BottomSheetBehavior<View> behavior = behavior();
        FrameLayout parent = new FrameLayout(activity);
        View sheet = new View(activity);
        parent.addView(sheet);
        parent.layout(0, 0, 500, 1000);
        // Each row places the sheet at a top, releases it with a vertical velocity and expects a
        // target state. Positive velocity points down.
        BottomSheetDragCallback callback = new BottomSheetDragCallback(behavior);
        // collapsed at 800, half expanded at 500, expanded at 0: {top, y velocity, state}
        int[][] releases = {
                {300, -1000, BottomSheetBehavior.STATE_EXPANDED},
                {700, -1000, BottomSheetBehavior.STATE_HALF_EXPANDED},
                {750, 100, BottomSheetBehavior.STATE_COLLAPSED},
                {100, 0, BottomSheetBehavior.STATE_EXPANDED},
                {850, 2000, BottomSheetBehavior.STATE_HIDDEN}};
        for (int[] release : releases) {
            // Only the top changes; the 1000 px height keeps the sheet as tall as the parent.
            sheet.layout(0, release[0], 500, release[0] + 1000);
            // For example, top 700 flung up is expected to stop at the next stop above (half
            // expanded at 500), while top 300 flung up goes on to expanded. Top 850 flung down
            // fast is past the collapsed top and is expected to hide.
            callback.onViewReleased(sheet, 0, release[1]);
            assertEquals(release[2], behavior.getState());
        }
        // A top of 1200 lies below the parent. The expected clamp is 1000, the parent height, not
        // the collapsed top.
        assertEquals(1000, callback.clampViewPositionVertical(sheet, 1200, 0));
    }

    @Test
    public void dragMarksTheStateAndSlidesReachTheCallbacks() {
        BottomSheetBehavior<View> behavior = behavior();
        // Uses a real CoordinatorLayout with the behavior set in the layout params, so measure and
        // layout attach the behavior to the sheet before any slide offset is computed.
        CoordinatorLayout parent = new CoordinatorLayout(activity);
        View sheet = new View(activity);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(500, 1000);
        params.setBehavior(behavior);
        parent.addView(sheet, params);
        parent.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 500, 1000);
        // Records state changes and slide offsets in the order they arrive, so the final assertion
        // also checks that the state change comes before the slide.
        List<Object> heard = new ArrayList<>();
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                heard.add(newState);
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                heard.add(slideOffset);
            }
        });
        BottomSheetDragCallback callback = new BottomSheetDragCallback(behavior);
        // Entering the drag helper's dragging state is expected to set STATE_DRAGGING on the
        // behavior and report it to onStateChanged.
        callback.onViewDragStateChanged(ViewDragHelper.STATE_DRAGGING);
        assertEquals(BottomSheetBehavior.STATE_DRAGGING, behavior.getState());
        // collapsed at 800, expanded at 0: a top of 400 is half way up
        callback.onViewPositionChanged(sheet, 0, 400, 0, -400);
        // The slide offset works out as (800 - 400) / (800 - 0) = 0.5, and exactly one slide is
        // heard.
        assertEquals(List.of(BottomSheetBehavior.STATE_DRAGGING, 0.5f), heard);
    }

    @Test
    public void imeAnimationMovesTheViewBackToItsNewPlace() {
        // The view is laid out at 1200 before the keyboard animation and at 900 after it, a 300 px
        // move.
        View view = new View(activity);
        activity.setContentView(view);
        view.layout(0, 1200, 100, 1300);
        ScrollTranslationCallback callback = new ScrollTranslationCallback(view);
        WindowInsetsAnimationCompat bars = new WindowInsetsAnimationCompat(WindowInsetsCompat.Type.systemBars(), null, 9);
        WindowInsetsAnimationCompat ime = new WindowInsetsAnimationCompat(WindowInsetsCompat.Type.ime(), null, 9);
        // onPrepare is called while the view is still at 1200 and onStart after it has moved to
        // 900, so the callback sees both positions.
        callback.onPrepare(ime);
        view.layout(0, 900, 100, 1000);
        callback.onStart(ime, new WindowInsetsAnimationCompat.BoundsCompat(Insets.NONE, Insets.NONE));
        ime.setFraction(0.5f);
        // bars is in the list to show that only the ime animation counts. At fraction 0.5 the
        // expected translation is 300 * (1 - 0.5) = 150, which pulls the view back toward its old
        // place.
        callback.onProgress(WindowInsetsCompat.CONSUMED, List.of(bars, ime));
        assertEquals(150f, view.getTranslationY(), 0f);
        // When the animation ends the translation drops back to zero, leaving the view at its
        // laid-out position.
        callback.onEnd(ime);
        assertEquals(0f, view.getTranslationY(), 0f);
    }

    @Test
    public void animatorUpdatesReachTheirTargets() {
        // A constant 0.4 animator, so the animated value is the same at any fraction.
        ValueAnimator animator = ValueAnimator.ofFloat(0.4f, 0.4f);
        animator.setCurrentFraction(0f);
        MaterialShapeDrawable drawable = new MaterialShapeDrawable();
        // Target 0 with a MaterialShapeDrawable: the animated value is expected to become the
        // drawable's interpolation.
        new SwitchingAnimationListener(0, drawable).onAnimationUpdate(animator);
        assertEquals(0.4f, drawable.getInterpolation(), 0f);
        MaxRelativeLayout layout = new MaxRelativeLayout(activity);
        List<Float> moves = new ArrayList<>();
        layout.setOnYChanged(moves::add);
        // Target -1 with a MaxRelativeLayout: the layout's Y listener hears 0 from the 0.4
        // animator and then 120 from the 120 animator, in call order.
        new SwitchingAnimationListener(-1, layout).onAnimationUpdate(animator);
        assertEquals(List.of(0f), moves);
        ValueAnimator move = ValueAnimator.ofFloat(120f, 120f);
        move.setCurrentFraction(0f);
        new SwitchingAnimationListener(-1, layout).onAnimationUpdate(move);
        assertEquals(List.of(0f, 120f), moves);
    }
}
