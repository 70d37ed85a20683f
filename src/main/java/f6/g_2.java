package f6;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class g_2 extends c_2 {
    public final TaskCompletionSource taskSource;

    public g_2(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
        // enforceInterface in c_2 checks incoming calls against the descriptor registered here.
        this.attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }
}
