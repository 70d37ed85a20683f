/*
 * Adds only a public list of tooltip drawables to a plain View; the list starts empty and callers
 * add or read labels directly.
 */
package widget;

import android.content.Context;
import android.view.View;

import com.google.android.material.tooltip.TooltipDrawable;

import java.util.ArrayList;

/**
 * A view with value labels that are revealed together (Material's slider keeps its own labels to
 * itself).
 */
public class AnimatedDrawableView extends View {
    public final ArrayList<TooltipDrawable> drawables = new ArrayList<>();

    public AnimatedDrawableView(Context context) {
        super(context);
    }
}
