/*
 * A client that works out, once, whether Google Play services can serve sign-in, can serve it only
 * through a locally installed fallback module, or cannot serve it at all. getAvailability runs the
 * check on its first call and stores the result in the static availabilityState. All instances
 * share that field, so later calls on any instance return the stored state without checking again.
 */
package app.signin;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

import com.google.android.gms.dynamite.DynamiteModule;

public final class ServiceAvailability extends GoogleApi {
    private static final int NOT_CHECKED = 1;
    private static final int SERVICE_UNAVAILABLE = 2;
    private static final int FALLBACK_AVAILABLE = 3;
    private static final int SERVICE_VALID = 4;
    /**
     * Starts as NOT_CHECKED. After the first getAvailability it holds SERVICE_VALID,
     * FALLBACK_AVAILABLE or SERVICE_UNAVAILABLE, and this class never sets it back.
     */
    public static int availabilityState = NOT_CHECKED;
    /** The application context the client was built with. */
    private final Context context;

    public ServiceAvailability(final Context context, final Api api,
                               final Api.ApiOptions options, final GoogleApi.Settings settings) {
        super(context, api, options, settings);
        this.context = getApplicationContext();
    }

    public synchronized int getAvailability() {
        if (availabilityState == NOT_CHECKED) {
            final Context context = this.context;
            final GoogleApiAvailability api = GoogleApiAvailability.getInstance();
            // Checks the installed Play services against the version this client library was built
            // for. Any result other than SUCCESS goes on to the fallback test.
            final int availability = api.isGooglePlayServicesAvailable(context, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
            if (availability == ConnectionResult.SUCCESS) {
                availabilityState = SERVICE_VALID;
            } else {
                // No resolution available, but the fallback module is present
                if (api.getErrorResolutionIntent(context, availability, null) == null
                        && DynamiteModule.getLocalVersion(context, "com.google.android.gms.auth.api.fallback") != 0) {
                    availabilityState = FALLBACK_AVAILABLE;
                } else {
                    availabilityState = SERVICE_UNAVAILABLE;
                }
            }
        }
        return availabilityState;
    }
}
