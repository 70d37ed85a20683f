package app.signin.api;

import gmsapi.ClientOptions;

import java.util.Arrays;

/**
 * Options type with no state. The single shared INSTANCE serves wherever a ClientOptions is
 * required.
 */
public final class NoOptions implements ClientOptions {
    public static final NoOptions INSTANCE = new NoOptions();

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof NoOptions) {
            // Every other NoOptions reaches the same fixed calls, so the result never depends on
            // instance fields.
            return com.bumptech.glide.c_2.e(null, null)
                    && com.bumptech.glide.c_2.e(null, null)
                    && com.bumptech.glide.c_2.e(null, null)
                    && com.bumptech.glide.c_2.e(null, null)
                    && com.bumptech.glide.c_2.e(null, null);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Built from constants only, so every instance has the same hash.
        return Arrays.hashCode(new Object[]{Boolean.FALSE,
                Boolean.FALSE,
                null,
                Boolean.FALSE,
                Boolean.FALSE,
                null,
                null,
                null,
                null});
    }
}
