/*
 * An empty options marker for API clients. Every instance equals every other and all share one
 * hash code, so any two options of this type compare as the same setting.
 */
package app.signin.api;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

/**
 * Options type with no state. The single shared INSTANCE serves wherever an ApiOptions is
 * required.
 */
public final class NoOptions implements Api.ApiOptions.Optional {
    public static final app.signin.api.NoOptions INSTANCE = new app.signin.api.NoOptions();

    @Override
    public final boolean equals(final Object o) {
        // Every compared value is a null constant, so any other NoOptions instance is equal.
        // Objects of any other type never are.
        if (o == this) {
            return true;
        }
        if (o instanceof app.signin.api.NoOptions) {
            return Objects.equal(null, null)
                    && Objects.equal(null, null)
                    && Objects.equal(null, null)
                    && Objects.equal(null, null)
                    && Objects.equal(null, null);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The array is fixed, so the hash is the same for every instance, as equals requires.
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
