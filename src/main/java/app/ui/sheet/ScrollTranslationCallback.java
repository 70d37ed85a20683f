package app.ui.sheet;

import android.view.View;

import anim.Lerp;

import insets.InsetsBounds;

import java.util.List;

import viewcompat.InsetsAnimation;
import viewcompat.InsetsAnimationCallback;
import viewcompat.InsetsSnapshot;

/**
 * Keeps the view visually in place while the IME inset changes, then animates it to its new
 * laid-out position.
 */
public final class ScrollTranslationCallback extends InsetsAnimationCallback {
    public final View view;
    public final int[] location = new int[2];
    public int offset;
    public int translation;

    public ScrollTranslationCallback(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final void onEnd() {
        // Resets so the view rests at its laid-out position even if progress stopped short.
        this.view.setTranslationY(0.0f);
    }

    @Override
    public final void onPrepare() {
        View view = this.view;
        int[] coords = this.location;
        // The on-screen y before the layout change, compared against the new y in onStart.
        view.getLocationOnScreen(coords);
        this.offset = coords[1];
    }

    @Override
    public final InsetsSnapshot onProgress(InsetsSnapshot windowInsets, List list) {
        for (Object v : list) {
            InsetsAnimation insetsAnimation = (InsetsAnimation)v;
            // Only animations that include the IME type mask move the view.
            if ((insetsAnimation.impl.typeMask() & 8) != 0) {
                // Only the first IME animation in the list moves the view.
                float f = Lerp.intLerp(this.translation, insetsAnimation.impl.fraction(), 0);
                view.setTranslationY(f);
                break;
            }
        }
        return windowInsets;
    }

    @Override
    public final InsetsBounds onStart(InsetsBounds bounds) {
        View view = this.view;
        int[] coords = this.location;
        view.getLocationOnScreen(coords);
        // For example, a y of 1200 before and 900 after gives 300, so the view first draws where
        // it was.
        int i = this.offset - coords[1];
        this.translation = i;
        view.setTranslationY(((float)i));
        return bounds;
    }
}
