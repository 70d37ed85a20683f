package app.ui.sheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetInternals;

import androidx.customview.widget.ViewDragHelper;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import androidx.core.math.MathUtils;

/**
 * Drag rules for the sheet: sideways movement is locked, vertical movement is clamped, and release
 * snaps to a state.
 */
public final class BottomSheetDragCallback extends ViewDragHelper.Callback {
    // Above this speed (px/s) a downward fling hides a hideable sheet.
    private static final int SIGNIFICANT_VEL_THRESHOLD = 500;

    public final BottomSheetBehavior behavior;

    public BottomSheetDragCallback(BottomSheetBehavior bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int left, int dx) {
        // Returning the current left keeps the sheet from moving sideways.
        return view.getLeft();
    }

    @Override
    public final int clampViewPositionVertical(View view, int top, int dy) {
        int minTop = this.behavior.getExpandedOffset();
        return MathUtils.clamp(top, minTop, ((this.behavior.isHideable() ? parentHeight(view) : collapsedOffset(view))));
    }

    @Override
    public final int getViewVerticalDragRange(View view) {
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        if (bottomSheetBehavior.isHideable()) {
            return parentHeight(view);
        } else {
            return collapsedOffset(view);
        }
    }

    @Override
    public final void onViewDragStateChanged(int newState) {
        if (newState == ViewDragHelper.STATE_DRAGGING) {
            BottomSheetBehavior bottomSheetBehavior = this.behavior;
            if (bottomSheetBehavior.isDraggable()) {
                BottomSheetInternals.setStateInternal(bottomSheetBehavior, BottomSheetBehavior.STATE_DRAGGING);
            }
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top, int dx, int dy) {
        BottomSheetInternals.dispatchOnSlide(this.behavior, top);
    }

    @Override
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        // Target is half expanded unless a branch below picks another state.
        int newState = BottomSheetBehavior.STATE_HALF_EXPANDED;
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        // Upward fling: picks expanded when fitToContents is set, otherwise only when the top is at
        // or above the half expanded offset.
        if (yVelocity < 0.0f) {
            if (!bottomSheetBehavior.isFitToContents()) {
                int top = view.getTop();
                System.currentTimeMillis();
                if (top <= halfExpandedOffset(view)) {
                    newState = BottomSheetBehavior.STATE_EXPANDED;
                }
            }
            else {
                newState = BottomSheetBehavior.STATE_EXPANDED;
            }
        } else {
            int top;
            if (bottomSheetBehavior.isHideable() && shouldHide(view, yVelocity)) {
                if ((Math.abs(xVelocity) < Math.abs(yVelocity) && yVelocity > SIGNIFICANT_VEL_THRESHOLD)) {
                    newState = BottomSheetBehavior.STATE_HIDDEN;
                }
                else {
                    // Integer midpoint between the expanded offset and the parent height: 100 and 1000
                    // give 550, and tops below it fall through to expanded or half expanded.
                    if (view.getTop() > (bottomSheetBehavior.getExpandedOffset() + parentHeight(view)) / 2) {
                        newState = BottomSheetBehavior.STATE_HIDDEN;
                    }
                    else {
                        if (bottomSheetBehavior.isFitToContents() || Math.abs(view.getTop() - bottomSheetBehavior.getExpandedOffset()) < Math.abs(view.getTop() - halfExpandedOffset(view))) {
                            newState = BottomSheetBehavior.STATE_EXPANDED;
                        }
                    }
                }
            } else if (yVelocity == 0.0f || Math.abs(xVelocity) > Math.abs(yVelocity)) {
                // No vertical velocity, or a mostly sideways fling: the state is chosen by the
                // nearest offset.
                top = view.getTop();
                if (bottomSheetBehavior.isFitToContents()) {
                    if (Math.abs(top - bottomSheetBehavior.getExpandedOffset()) < Math.abs(top - collapsedOffset(view))) {
                        newState = BottomSheetBehavior.STATE_EXPANDED;
                    }
                    else {
                        newState = BottomSheetBehavior.STATE_COLLAPSED;
                    }
                }
                else {
                    int middleOffset = halfExpandedOffset(view);
                    if (top < middleOffset) {
                        if (top < Math.abs(top - collapsedOffset(view))) {
                            newState = BottomSheetBehavior.STATE_EXPANDED;
                        }
                    }
                    else {
                        if (Math.abs(top - middleOffset) >= Math.abs(top - collapsedOffset(view))) {
                            newState = BottomSheetBehavior.STATE_COLLAPSED;
                        }
                    }
                }
            }
            else {
                if (bottomSheetBehavior.isFitToContents() || Math.abs((top = view.getTop()) - halfExpandedOffset(view)) >= Math.abs(top - collapsedOffset(view))) {
                    newState = BottomSheetBehavior.STATE_COLLAPSED;
                }
            }
        }
        bottomSheetBehavior.setState(newState);
    }

    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        View scrollingChild;
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        // Refuses capture while dragging. When expanded it also refuses
        // while its nested scrolling child can still scroll up, so nested content scrolls first.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_DRAGGING) {
            return false;
        }
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            scrollingChild = nestedScrollingChild(view);
            if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
                return false;
            }
        }
        System.currentTimeMillis();
        // Only the sheet the behaviour moves is captured. A null or cleared reference refuses.
        Reference reference = sheet(view);
        return reference != null && reference.get() == view;
    }

    // The behaviour keeps its offsets to itself. They are worked out here the way it works them
    // out when it lays the sheet out: from the sheet's parent and the behaviour's settings.
    private static int parentHeight(View view) {
        return ((View) view.getParent()).getHeight();
    }

    private int peekHeight(View view) {
        int peekHeight = behavior.getPeekHeight();
        if (peekHeight != BottomSheetBehavior.PEEK_HEIGHT_AUTO) {
            return peekHeight;
        }
        View parent = (View) view.getParent();
        int min = view.getResources().getDimensionPixelSize(R.dimen.design_bottom_sheet_peek_height_min);
        return Math.min(Math.max(min, parent.getHeight() - parent.getWidth() * 9 / 16), view.getHeight());
    }

    private int collapsedOffset(View view) {
        int collapsedOffset = parentHeight(view) - peekHeight(view);
        return behavior.isFitToContents() ? Math.max(collapsedOffset, behavior.getExpandedOffset()) : collapsedOffset;
    }

    private int halfExpandedOffset(View view) {
        return (int) (parentHeight(view) * (1 - behavior.getHalfExpandedRatio()));
    }

    // Whether the sheet, released at its top with this speed, ends up more than half its peek
    // height below the collapsed offset.
    private boolean shouldHide(View view, float yVelocity) {
        if (behavior.getSkipCollapsed()) {
            return true;
        }
        if (view.getTop() < collapsedOffset(view)) {
            return false;
        }
        float newTop = view.getTop() + yVelocity * 0.1f;
        return Math.abs(newTop - collapsedOffset(view)) / (float) peekHeight(view) > 0.5f;
    }

    // The first view in the sheet that scrolls nested, the sheet itself included.
    private static View nestedScrollingChild(View view) {
        if (ViewCompat.isNestedScrollingEnabled(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = nestedScrollingChild(group.getChildAt(i));
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    // The view if it is the sheet this behaviour moves, that is, if its layout params hold it.
    private Reference<View> sheet(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        boolean moved = params instanceof CoordinatorLayout.LayoutParams
                && ((CoordinatorLayout.LayoutParams) params).getBehavior() == behavior;
        return moved ? new WeakReference<>(view) : null;
    }
}
