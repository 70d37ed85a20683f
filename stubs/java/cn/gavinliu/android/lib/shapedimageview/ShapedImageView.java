package cn.gavinliu.android.lib.shapedimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the ShapedImageView library (not served by any registry): a plain image view that
 * shows its image unclipped.
 */
public class ShapedImageView extends ImageView {

    public ShapedImageView(Context context) {
        super(context);
    }

    /**
     * Shape attributes in attrs are ignored here, while the library clips by them.
     */
    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
