/*
 * Chained after the app-set id task, it returns a task: either the original one or the local
 * client's. Successes, cancellations and failures that are not ApiException pass through
 * unchanged.
 */
package f6;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Follows the Play services app-set id task: when Play services is missing or cannot give an id
 * (API_NOT_CONNECTED, or status 43001-43003) the id kept on this device is used; any other
 * outcome is passed on as it is.
 */
public final class AppSetIdFallback implements Continuation {
    public final i_2 client;

    public AppSetIdFallback(i_2 client) {
        this.client = client;
    }

    @Override
    public Object then(Task task) {
        // Returning the task itself keeps its outcome, whether a result or an exception, for
        // whatever follows in the chain.
        if (task.isSuccessful() || task.isCanceled() || !(task.getException() instanceof ApiException)) {
            return task;
        }
        int code = ((ApiException) task.getException()).getStatusCode();
        // Worked example: status code 43002 switches to the id kept on this device, while a code
        // such as 8 leaves the failed task as it is.
        if (code == CommonStatusCodes.API_NOT_CONNECTED || code == 43001 || code == 43002 || code == 43003) {
            return client.localClient.getAppSetIdInfo();
        }
        return task;
    }
}
