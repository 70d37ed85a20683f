/*
 * Decodes incoming binder calls for the app-set id callback and completes the callback's task.
 * onTransact forwards every call to dispatchTransaction. Code 1 reads the status and the info from
 * the parcel in the writer's order, then turns them into a result or a failure on the task.
 * Nothing is written to the reply.
 */
package f6;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Binder stub for the app set id callback. Only transaction code 1 is consumed; all others return
 * false.
 */
public abstract class AppSetIdCallbackStub extends Binder implements IInterface {

    public final boolean dispatchTransaction(int code, Parcel data,
                           Parcel reply, int flags) throws RemoteException {
        // Set false only when the code is neither handled by Binder's built-in handling nor equal
        // to 1.
        boolean consumed = true;

        // Codes above LAST_CALL_TRANSACTION go to Binder's
        // built-in handling. Codes up to it must carry the interface token, or enforceInterface
        // throws.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            // A system code that Binder does not handle falls through; since it can't be 1, the
            // call returns false.
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }

        // transaction 1 carries the status and the optional id info
        if (code == 1) {
            Parcelable.Creator<Status> statusCreator = Status.CREATOR;
            // Each parcelable comes after an int presence flag. Reads must follow the writer's
            // order: status flag, status, info flag, info.
            boolean hasStatus = data.readInt() != 0;
            Status status = hasStatus ? statusCreator.createFromParcel(data) : null;

            Parcelable.Creator<AppSetIdParcel> infoCreator = AppSetIdParcel.CREATOR;
            boolean hasInfo = data.readInt() != 0;
            AppSetIdParcel info = hasInfo ? infoCreator.createFromParcel(data) : null;

            // The cast holds only for AppSetIdCallback, the one subclass, which owns taskSource.
            AppSetIdCallback callback = (AppSetIdCallback) this;

            // The service's parcel is turned into the public AppSetIdInfo, keeping the id and the
            // scope.
            AppSetIdInfo result = (info != null)
                    ? new AppSetIdInfo(info.id, info.scope)
                    : null;

            // A status code of 0 or below completes the task with the result, which is null when
            // no info was sent. Any higher code fails the task with ApiException.
            boolean isSuccess = status.getStatusCode() <= 0;

            // A TaskCompletionSource can complete only once, so a second code-1 call on the same
            // callback would throw from setResult or setException.
            TaskCompletionSource task = callback.taskSource;
            if (isSuccess) {
                task.setResult(result);
            } else {
                // Worked example: a status code of 0 completes the task with the result, while a
                // code of 8 fails it with an ApiException carrying that status.
                task.setException(new ApiException(status));
            }
        } else {
            // Unknown codes are not consumed, so the caller sees false.
            consumed = false;
        }

        return consumed;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Declared final, so subclasses can't bypass the descriptor check in dispatchTransaction.
        return dispatchTransaction(code, data, reply, flags);
    }
}
