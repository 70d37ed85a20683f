/*
 * Completes a task when the app-set id service calls back. The descriptor set here is what
 * incoming transactions must carry.
 */
package f6;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class AppSetIdCallback extends AppSetIdCallbackStub {
    /**
     * Completed once by dispatchTransaction, with the id info or an ApiException.
     */
    public final TaskCompletionSource taskSource;

    public AppSetIdCallback(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
        // enforceInterface in AppSetIdCallbackStub checks incoming calls against the descriptor registered here.
        this.attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }
}
