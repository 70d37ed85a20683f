package f6;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Follows the Play services app-set id task: when Play services is missing or cannot give an id
 * (status 17, 43001-43003) the id kept on this device is used; an internal error (43000) or a
 * timeout (15) fails with its message; any other outcome is passed on as it is.
 */
public final class AppSetIdFallback implements Continuation {
    public final i_2 client;

    public AppSetIdFallback(i_2 client) {
        this.client = client;
    }

    @Override
    public Object then(Task task) {
        if (task.isSuccessful() || task.isCanceled() || !(task.getException() instanceof ApiException)) {
            return task;
        }
        int code = ((ApiException) task.getException()).getStatusCode();
        if (code == 17 || code == 43001 || code == 43002 || code == 43003) {
            return client.b.getAppSetIdInfo();
        }
        if (code == 43000) {
            return Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
        }
        if (code == 15) {
            return Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
        }
        return task;
    }
}
