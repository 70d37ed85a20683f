package f6;

import android.content.Context;

import builders.ClientFactory;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import com.google.android.gms.tasks.Task;

/**
 * App set client that calls the service only after an availability check passes.
 */
public final class h_2 extends GoogleApi implements AppSetIdClient {

    public static final Api m;

    static {
        Api.ClientKey builder = new Api.ClientKey();
        ClientFactory version = new ClientFactory(4);
        m = new Api("AppSet.API", version, builder);
    }

    public final Context k;
    public final GoogleApiAvailabilityLight l;

    public h_2(Context context, GoogleApiAvailabilityLight availability) {
        super(
                context,
                m,
                Api.ApiOptions.NO_OPTIONS,
                GoogleApi.Settings.DEFAULT_SETTINGS
        );

        this.k = context;
        this.l = availability;
    }

    @Override
    public final Task getAppSetIdInfo() {
        GoogleApiAvailabilityLight service = this.l;
        Context ctx = this.k;

        // Only a result of 0 goes on to the service call. The version number matches b_2.g.
        int availabilityResult = service.isGooglePlayServicesAvailable(ctx, 212800000);

        if (availabilityResult == 0) {
            TaskApiCall.Builder builder = TaskApiCall.builder();
            builder.setFeatures(AppSetFeatures.ALL);
            builder.run((client, source) -> ((d_2) ((b_2) client).getService()).requestAppSetId(new g_2((TaskCompletionSource) source)));
            // builder.b, c and d are also passed separately to the u5.n_2 copy below, so changes
            // here must keep both in line.
            builder.setAutoResolveMissingFeatures(false);
            builder.setMethodKey(27601);
            Task result = doRead(builder.build());
            return result;
        } else {
            // For any other availability result, the returned task fails at once with status 17
            // and the service is not called.
            Status status = new Status(17, null);
            ApiException exception = new ApiException(status);
            return Tasks.forException(exception);
        }
    }
}
