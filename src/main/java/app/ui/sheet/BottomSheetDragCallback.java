package app.ui.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import drag.DragCallback;

import java.lang.ref.Reference;

import numbers.Clamping;

/**
 * Drag rules for the sheet: sideways movement is locked, vertical movement is clamped, and release
 * snaps to a state.
 */
public final class BottomSheetDragCallback extends DragCallback {
    public final BottomSheetBehavior behavior;

    public BottomSheetDragCallback(BottomSheetBehavior bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }

    @Override
    public final int clampHorizontal(View view, int left) {
        // Returning the current left keeps the sheet from moving sideways.
        return view.getLeft();
    }

    @Override
    public final int clampVertical(View view, int top) {
        int minTop = this.behavior.z();
        return Clamping.clamp(top, minTop, ((this.behavior.I ? this.behavior.T : this.behavior.G)));
    }

    @Override
    public final int verticalDragRange() {
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        if (bottomSheetBehavior.I) {
            return bottomSheetBehavior.T;
        } else {
            return bottomSheetBehavior.G;
        }
    }

    @Override
    public final void onDragStateChanged(int newState) {
        if (newState == 1) {
            BottomSheetBehavior bottomSheetBehavior = this.behavior;
            if (bottomSheetBehavior.K) {
                bottomSheetBehavior.E(1);
            }
        }
    }

    @Override
    public final void onPositionChanged(View view, int left, int top) {
        this.behavior.v(top);
    }

    @Override
    public final void onReleased(View view, float xVelocity, float yVelocity) {
        // Target is 6 unless a branch below picks 3, 4 or 5.
        int newState = 6;
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        // Upward fling: picks 3 when b is set, otherwise only when the top is at or above E.
        if (yVelocity < 0.0f) {
            if (!bottomSheetBehavior.b) {
                int top = view.getTop();
                System.currentTimeMillis();
                if (top <= bottomSheetBehavior.E) {
                    newState = 3;
                }
            }
            else {
                newState = 3;
            }
        } else {
            int top;
            if (bottomSheetBehavior.I && bottomSheetBehavior.F(view, yVelocity)) {
                if ((Math.abs(xVelocity) < Math.abs(yVelocity) && yVelocity > bottomSheetBehavior.d)) {
                    newState = 5;
                }
                else {
                    // Integer midpoint between z() and T. For example, z()=100 and T=1000 give
                    // 550, and tops below it fall through to 3 or 6.
                    if (view.getTop() > (bottomSheetBehavior.z() + bottomSheetBehavior.T) / 2) {
                        newState = 5;
                    }
                    else {
                        if (bottomSheetBehavior.b || Math.abs(view.getTop() - bottomSheetBehavior.z()) < Math.abs(view.getTop() - bottomSheetBehavior.E)) {
                            newState = 3;
                        }
                    }
                }
            } else if (yVelocity == 0.0f || Math.abs(xVelocity) > Math.abs(yVelocity)) {
                // No vertical velocity, or a mostly sideways fling: the state is chosen by the
                // nearest offset.
                top = view.getTop();
                if (bottomSheetBehavior.b) {
                    if (Math.abs(top - bottomSheetBehavior.D) < Math.abs(top - bottomSheetBehavior.G)) {
                        newState = 3;
                    }
                    else {
                        newState = 4;
                    }
                }
                else {
                    int middleOffset = bottomSheetBehavior.E;
                    if (top < middleOffset) {
                        if (top < Math.abs(top - bottomSheetBehavior.G)) {
                            newState = 3;
                        }
                    }
                    else {
                        if (Math.abs(top - middleOffset) >= Math.abs(top - bottomSheetBehavior.G)) {
                            newState = 4;
                        }
                    }
                }
            }
            else {
                if (bottomSheetBehavior.b || Math.abs((top = view.getTop()) - bottomSheetBehavior.E) >= Math.abs(top - bottomSheetBehavior.G)) {
                    newState = 4;
                }
            }
        }
        bottomSheetBehavior.G(newState, view, true);
    }

    @Override
    public final boolean tryCapture(View view, int pointerId) {
        View view2;
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        // Refuses capture when L is 1 or a0 is set. In state 3 with pointer Y, it also refuses
        // while the view in V can still scroll up, so nested content scrolls first.
        if (bottomSheetBehavior.L == 1 || bottomSheetBehavior.a0) {
            return false;
        }
        if (bottomSheetBehavior.L == 3 && bottomSheetBehavior.Y == pointerId) {
            Reference reference = bottomSheetBehavior.V;
            view2 = reference != null ? (View) reference.get() : null;
            if (view2 != null && view2.canScrollVertically(-1)) {
                return false;
            }
        }
        System.currentTimeMillis();
        // Only the view held in U is captured. A null or cleared reference refuses.
        Reference reference = bottomSheetBehavior.U;
        return reference != null && reference.get() == view;
    }
}
