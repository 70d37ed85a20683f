/*
 * Keeps a view still on screen when an IME inset animation starts, then slides it to its new
 * layout position. onPrepare records the view's screen Y before layout changes. onStart measures Y
 * after layout and translates the view back by the difference. onProgress shrinks that translation
 * to zero as the IME animation advances, and onEnd clears it.
 */
package app.ui.sheet;

import android.view.View;

import com.google.android.material.animation.AnimationUtils;

import androidx.core.view.WindowInsetsAnimationCompat.BoundsCompat;

import java.util.List;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

public final class ScrollTranslationCallback extends WindowInsetsAnimationCompat.Callback {
    public final View view;
    public final int[] location = new int[2];
    public int offset;
    public int translation;

    public ScrollTranslationCallback(View view) {
        // DISPATCH_MODE_STOP keeps these animation callbacks from reaching the view's descendants.
        super(DISPATCH_MODE_STOP);
        this.view = view;
    }

    @Override
    public final void onEnd(WindowInsetsAnimationCompat animation) {
        this.view.setTranslationY(0.0f);
    }

    @Override
    public final void onPrepare(WindowInsetsAnimationCompat animation) {
        View view = this.view;
        int[] coords = this.location;
        view.getLocationOnScreen(coords);
        this.offset = coords[1];
    }

    @Override
    public final WindowInsetsCompat onProgress(WindowInsetsCompat windowInsets, List list) {
        for (Object v : list) {
            WindowInsetsAnimationCompat insetsAnimation = (WindowInsetsAnimationCompat)v;
            // Only animations that include the IME type mask move the view.
            if ((insetsAnimation.getTypeMask() & WindowInsetsCompat.Type.ime()) != 0) {
                // lerp runs from translation at fraction 0 to 0 at fraction 1. With a translation
                // of 300 and a fraction of 0.5, the view sits 150 px down. Only the first IME
                // animation in the list is applied.
                float f = AnimationUtils.lerp(this.translation, 0, insetsAnimation.getInterpolatedFraction());
                view.setTranslationY(f);
                break;
            }
        }
        return windowInsets;
    }

    @Override
    public final BoundsCompat onStart(WindowInsetsAnimationCompat animation, BoundsCompat bounds) {
        View view = this.view;
        int[] coords = this.location;
        view.getLocationOnScreen(coords);
        // Example: a Y of 1200 before and 900 after gives 300, so the view is drawn 300 px lower,
        // where it was before.
        int dy = this.offset - coords[1];
        this.translation = dy;
        view.setTranslationY(((float)dy));
        return bounds;
    }
}
