package app.ui.sheet;

import android.animation.ValueAnimator;

import anim.Lerp;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.kongzue.dialogx.util.views.MaxRelativeLayout;

import common.BlurController;

import drawables.AnimatedDrawable;

import java.util.ArrayList;
import java.util.WeakHashMap;

import listeners.BlurListener;

import shape.CornerShapeDrawable;

import transition.TransitionHost;
import transition.TransitionState;

import viewcompat.ViewInvalidation;
import viewcompat.ViewState;

import widget.AnimatedDrawableView;

/**
 * One listener serves several targets. switchingState picks the case and fixes the type target
 * must have, so a mismatched pair throws ClassCastException on the first frame.
 */
public final class SwitchingAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final int switchingState;
    public final Object target;

    public SwitchingAnimationListener(int switchingState, Object object) {
        this.switchingState = switchingState;
        this.target = object;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (switchingState){
            case 0:
                float cornerRadius = (float) animation.getAnimatedValue();
                CornerShapeDrawable materialShapeDrawable = ((BottomSheetBehavior) target).i;
                if (materialShapeDrawable != null) {
                    // Marks the path dirty and invalidates only when the value changed, so
                    // repeated frames cost nothing. A null drawable skips the frame.
                    if (materialShapeDrawable.drawableState.interpolation != cornerRadius) {
                        materialShapeDrawable.drawableState.interpolation = cornerRadius;
                        materialShapeDrawable.pathDirty = true;
                        materialShapeDrawable.invalidateSelf();
                    }
                }
                break;
            case 1:
                float animProgress = (float) animation.getAnimatedValue();
                AnimatedDrawableView view = (AnimatedDrawableView) target;
                for (AnimatedDrawable drawable : (ArrayList<AnimatedDrawable>) view.drawables) {
                    drawable.factor = 1.2f;
                    drawable.startProgress = animProgress;
                    drawable.endProgress = animProgress;
                    drawable.easedProgress = Lerp.rangeLerp(0.0f, 1.0f, 0.19f, 1.0f, animProgress);
                    drawable.invalidateSelf();
                }
                WeakHashMap weakHashMap = ViewState.viewMap;
                ViewInvalidation.invalidateOnAnimation(view);
                break;
            case 2:
                ((TabLayout) this.target).scrollTo(((Integer) animation.getAnimatedValue()).intValue(), 0);
                break;
            case 3:
                Object target;
                target = this.target;
                ((TextInputLayout)target).Q0.k(((float) ((Float) animation.getAnimatedValue())));
                break;
            case 4:
                float height =  ((float) ((Float) animation.getAnimatedValue()));
                target = this.target;
                ((TransitionState)target).listener.onProgress(height);
                break;
            case 5:
                float height2 =  ((float) ((Float) animation.getAnimatedValue()));
                target = this.target;
                ((TransitionState)((TransitionHost)target).state).listener.onProgress(height2);
                ((TransitionState)((TransitionHost)target).state).running = !(height2 == 1.0f);
                break;
            default:
                // Handles every state other than 0 to 5, negatives included.
                float radius = ((float) ((Float) animation.getAnimatedValue()));
                target = this.target;
                MaxRelativeLayout layout = (MaxRelativeLayout)target;
                int h = MaxRelativeLayout.H;
                layout.getClass();
                long radiusPx = ((long) (0.0f * radius + 0.0f));
                BlurListener onBlurListener = layout.D;
                // The listener must be a BlurController or the cast throws. With no listener,
                // nothing is applied.
                if (onBlurListener != null) {
                    ((BlurController)onBlurListener).setBlurRadius(radiusPx);
                }
                break;
        }
    }
}
