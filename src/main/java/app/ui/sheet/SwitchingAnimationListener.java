/*
 * Applies each value of a ValueAnimator to one target object, with switchingState choosing the
 * target's type and what the value drives. The choices are a shape drawable's interpolation,
 * tooltip reveal fractions, a tab strip's horizontal scroll, a text helper's expansion, a
 * transition's progress, or a layout's Y listener. target is cast on every update, so it must have
 * the type its state expects, or a ClassCastException is thrown.
 */
package app.ui.sheet;

import android.animation.ValueAnimator;

import androidx.core.view.ViewCompat;

import com.google.android.material.tabs.TabLayout;
import com.kongzue.dialogx.util.views.MaxRelativeLayout;

import com.google.android.material.internal.CollapsingTextHelper;

import com.google.android.material.tooltip.TooltipDrawable;

import java.util.ArrayList;

import com.kongzue.dialogx.util.views.MaxRelativeLayout.OnYChanged;

import com.google.android.material.shape.MaterialShapeDrawable;

import transition.TransitionHost;
import transition.TransitionState;

import widget.AnimatedDrawableView;

public final class SwitchingAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Values 0 to 5 each select a fixed case. Any other value, including a negative one, falls to
     * the default branch.
     */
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
                // The animated value must be a Float here and in every case except 2, which needs
                // an Integer. A mismatch throws ClassCastException.
                float cornerRadius = (float) animation.getAnimatedValue();
                MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) target;
                if (materialShapeDrawable != null) {
                    // An exact float comparison skips the set and the invalidate when the value
                    // has not changed.
                    if (materialShapeDrawable.getInterpolation() != cornerRadius) {
                        materialShapeDrawable.setInterpolation(cornerRadius);
                        materialShapeDrawable.invalidateSelf();
                    }
                }
                break;
            case 1:
                float animProgress = (float) animation.getAnimatedValue();
                AnimatedDrawableView view = (AnimatedDrawableView) target;
                // Every drawable gets the same fraction, and the view is then invalidated once, on
                // the next animation frame.
                for (TooltipDrawable drawable : (ArrayList<TooltipDrawable>) view.drawables) {
                    drawable.setRevealFraction(animProgress);
                    drawable.invalidateSelf();
                }
                ViewCompat.postInvalidateOnAnimation(view);
                break;
            // The integer value becomes the scroll x, and y is always set to 0.
            case 2:
                ((TabLayout) this.target).scrollTo(((Integer) animation.getAnimatedValue()).intValue(), 0);
                break;
            case 3:
                Object target;
                target = this.target;
                ((CollapsingTextHelper)target).setExpansionFraction(((Float) animation.getAnimatedValue()));
                break;
            case 4:
                float progress =  ((float) ((Float) animation.getAnimatedValue()));
                target = this.target;
                ((TransitionState)target).listener.onProgress(progress);
                break;
            case 5:
                float progress2 =  ((float) ((Float) animation.getAnimatedValue()));
                // running stays true until a value of exactly 1.0 arrives, and becomes false on
                // that update.
                target = this.target;
                ((TransitionHost)target).state.listener.onProgress(progress2);
                ((TransitionHost)target).state.running = !(progress2 == 1.0f);
                break;
            default:
                float y = ((float) ((Float) animation.getAnimatedValue()));
                target = this.target;
                MaxRelativeLayout layout = (MaxRelativeLayout)target;
                // The layout's Y listener is handed the animated value itself.
                long yValue = (long) y;
                OnYChanged onYChanged = layout.getOnYChanged();
                // The listener is the layout's own Y listener. With no listener,
                // nothing is applied.
                if (onYChanged != null) {
                    // The cast to long drops the fraction toward zero, so 12.9 arrives as 12 and
                    // -0.5 as 0.
                    onYChanged.y(yValue);
                }
                break;
        }
    }
}
