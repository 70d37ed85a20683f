/*
 * Tests the App Set ID pieces in package f6. Without Play services the service-backed task should
 * fail with API_NOT_CONNECTED, and the client should answer with a local app-scoped id instead.
 * AppSetIdFallback should pass through a result or any other failure unchanged. AppSetIdCallback
 * should turn a binder transaction carrying a status and an optional id parcel into the result or
 * failure of a TaskCompletionSource.
 */
package f6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppSetClientTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void withoutPlayServicesTheServiceTaskFailsWithApiNotConnectedAndTheClientFallsBackToTheLocalId() {
        // Robolectric has no Play services, so the test expects this task to fail with
        // API_NOT_CONNECTED.
        Task service = new h_2(context, GoogleApiAvailabilityLight.getInstance()).getAppSetIdInfo();
        assertEquals(CommonStatusCodes.API_NOT_CONNECTED, ((ApiException) service.getException()).getStatusCode());

        Task<AppSetIdInfo> first = new i_2(context).getAppSetIdInfo();
        Task<AppSetIdInfo> second = new i_2(context).getAppSetIdInfo();
        // The local id tasks complete through the main looper, so it is drained before reading
        // results.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppSetIdInfo.SCOPE_APP, first.getResult().getScope());
        // Two separate clients return the same id, so the local id lasts beyond one instance.
        assertEquals(first.getResult().getId(), second.getResult().getId());
    }

    @Test
    public void fallbackPassesOnAnIdOrAnotherFailure() {
        AppSetIdFallback fallback = new AppSetIdFallback(new i_2(context));
        Task ok = Tasks.forResult(new AppSetIdInfo("id", AppSetIdInfo.SCOPE_DEVELOPER));
        // A successful task is returned as the same object.
        assertSame(ok, fallback.then(ok));
        Task other = Tasks.forException(new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR)));
        // A failure with any other status code is also returned unchanged.
        assertSame(other, fallback.then(other));
    }

    @Test
    public void callbackTransactionCompletesOrFailsTheTask() throws Exception {
        TaskCompletionSource<AppSetIdInfo> done = new TaskCompletionSource<>();
        deliver(done, new Status(CommonStatusCodes.SUCCESS), new AppSetIdParcel("abc", AppSetIdInfo.SCOPE_DEVELOPER));
        assertEquals("abc", done.getTask().getResult().getId());
        assertEquals(AppSetIdInfo.SCOPE_DEVELOPER, done.getTask().getResult().getScope());

        TaskCompletionSource<AppSetIdInfo> failed = new TaskCompletionSource<>();
        // A non-success status with no id parcel should fail the task with an ApiException
        // carrying that status code.
        deliver(failed, new Status(43001), null);
        assertEquals(43001, ((ApiException) failed.getTask().getException()).getStatusCode());
    }

    /**
     * Writes the callback's expected layout: interface token, a presence flag and the status, then
     * a presence flag and the id parcel if there is one.
     */
    private static void deliver(TaskCompletionSource source, Status status, AppSetIdParcel info) throws Exception {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetIdCallback");
        data.writeInt(1);
        status.writeToParcel(data, 0);
        data.writeInt(info == null ? 0 : 1);
        if (info != null) {
            info.writeToParcel(data, 0);
        }
        // Rewinds the parcel so the callback reads it from the start.
        data.setDataPosition(0);
        // transact() returns true when the callback handled the call code.
        assertTrue(new AppSetIdCallback(source).transact(IBinder.FIRST_CALL_TRANSACTION, data, null, 0));
    }
}
