/*
 * Fetches the App Set ID from the Play services App Set API through a GoogleApi client.
 * getAppSetIdInfo first checks that Play services is available at a minimum version. If it is, it
 * queues a read call whose lambda asks the bound service for the ID and hands the result to a
 * callback that completes the task. Otherwise it returns a task that has already failed. The Api
 * descriptor is built once in a static block and shared by every instance.
 */
package f6;

import android.content.Context;

import builders.ClientFactory;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import com.google.android.gms.tasks.Task;

public final class h_2 extends GoogleApi implements AppSetIdClient {

    /**
     * Built once when the class loads and passed to each GoogleApi constructor, so every instance
     * uses the same client key.
     */
    public static final Api API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        ClientFactory clientBuilder = new ClientFactory(4);
        API = new Api("AppSet.API", clientBuilder, clientKey);
    }

    public final Context context;
    public final GoogleApiAvailabilityLight availability;

    public h_2(Context context, GoogleApiAvailabilityLight availability) {
        super(
                context,
                API,
                Api.ApiOptions.NO_OPTIONS,
                GoogleApi.Settings.DEFAULT_SETTINGS
        );

        this.context = context;
        this.availability = availability;
    }

    @Override
    public final Task getAppSetIdInfo() {
        GoogleApiAvailabilityLight availability = this.availability;
        Context ctx = this.context;

        // Only a result of 0 goes on to the service call. The version number matches AppSetServiceClient.getMinApkVersion.
        int availabilityResult = availability.isGooglePlayServicesAvailable(ctx, 212800000);

        if (availabilityResult == ConnectionResult.SUCCESS) {
            TaskApiCall.Builder builder = TaskApiCall.builder();
            builder.setFeatures(AppSetFeatures.ALL);
            // The lambda runs once the service client is connected; AppSetIdCallback owns the
            // TaskCompletionSource, so the returned task is completed through that callback and
            // not by the lambda's return.
            builder.run((client, source) -> ((d_2) ((AppSetServiceClient) client).getService()).requestAppSetId(new AppSetIdCallback((TaskCompletionSource) source)));
            // With auto-resolve off, the framework does not try to fix a missing feature on its
            // own.
            builder.setAutoResolveMissingFeatures(false);
            builder.setMethodKey(27601);
            // doRead queues the built call as a read on this client and returns its task.
            return doRead(builder.build());
        } else {
            // Any result other than success, such as an outdated or disabled Play services, yields
            // a failed task with API_NOT_CONNECTED instead of a thrown exception.
            Status status = new Status(CommonStatusCodes.API_NOT_CONNECTED, null);
            ApiException exception = new ApiException(status);
            return Tasks.forException(exception);
        }
    }
}
