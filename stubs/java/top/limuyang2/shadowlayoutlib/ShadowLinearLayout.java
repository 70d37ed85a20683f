package top.limuyang2.shadowlayoutlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for LShadowLayout's ShadowLinearLayout (the library is not served): a plain
 * LinearLayout, drawn without the shadow.
 */
public class ShadowLinearLayout extends LinearLayout {

    public ShadowLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
