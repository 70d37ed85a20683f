package f6;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.tasks.TaskExecutors;

import com.google.android.gms.tasks.Task;

public final class i_2 implements AppSetIdClient {
    public final h_2 a;
    public final f_2 b;

    public i_2(Context context) {
        GoogleApiAvailabilityLight availability = GoogleApiAvailabilityLight.getInstance();
        this.a = new h_2(context, availability);
        f_2 cache;
        // f_2.c is created at most once per process under the class lock. It is built from the
        // application context, so it holds no activity.
        synchronized (f_2.class) {
            if (f_2.c == null) {
                f_2.c = new f_2(context.getApplicationContext());
            }
            cache = f_2.c;
        }
        this.b = cache;
    }

    @Override
    public final Task getAppSetIdInfo() {
        // The service task is chained on s6.i_2.a. The continuation receives this instance, which
        // gives it access to both a and the shared b.
        return this.a.getAppSetIdInfo().continueWithTask(TaskExecutors.MAIN_THREAD, new AppSetIdFallback(this));
    }
}
