package image.options;

import resource.LoadedResource;

public interface Transformation extends Key {
    LoadedResource transform(com.bumptech.glide.f_2 context, LoadedResource resource, int width, int height);
}
