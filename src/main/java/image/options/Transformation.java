/*
 * Transforms a resource to a target width and height, and acts as a cache key itself.
 */
package image.options;

import android.content.Context;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

public interface Transformation extends Key {
    Resource transform(Context context, Resource resource, int width, int height);
}
