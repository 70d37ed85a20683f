package f6;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.tasks.TaskExecutors;

import com.google.android.gms.tasks.Task;

public final class i_2 implements AppSetIdClient {
    public final h_2 serviceClient;
    public final LocalAppSetIdClient localClient;

    public i_2(Context context) {
        GoogleApiAvailabilityLight availability = GoogleApiAvailabilityLight.getInstance();
        this.serviceClient = new h_2(context, availability);
        LocalAppSetIdClient cache;
        // LocalAppSetIdClient.instance is created at most once per process under the class lock. It is built from the
        // application context, so it holds no activity.
        synchronized (LocalAppSetIdClient.class) {
            if (LocalAppSetIdClient.instance == null) {
                LocalAppSetIdClient.instance = new LocalAppSetIdClient(context.getApplicationContext());
            }
            cache = LocalAppSetIdClient.instance;
        }
        this.localClient = cache;
    }

    @Override
    public final Task getAppSetIdInfo() {
        // Chained on TaskExecutors.MAIN_THREAD, the continuation receives this instance, which
        // gives it access to both serviceClient and the shared localClient.
        return this.serviceClient.getAppSetIdInfo().continueWithTask(TaskExecutors.MAIN_THREAD, new AppSetIdFallback(this));
    }
}
