/*
 * Declared in Material's bottomsheet package so that it can call the behaviour's package-private
 * methods. Each method forwards a single call.
 */
package com.google.android.material.bottomsheet;

/**
 * Reaches the two steps of the behaviour that its drag callback takes and that Material keeps
 * package-private: marking the sheet's state, and telling its callbacks of a slide.
 */
public final class BottomSheetInternals {
    private BottomSheetInternals() {
    }

    /**
     * The state is set directly, without the settling step that the public setState goes through.
     */
    public static void setStateInternal(BottomSheetBehavior<?> behavior, int state) {
        behavior.setStateInternal(state);
    }

    public static void dispatchOnSlide(BottomSheetBehavior<?> behavior, int top) {
        behavior.dispatchOnSlide(top);
    }
}
