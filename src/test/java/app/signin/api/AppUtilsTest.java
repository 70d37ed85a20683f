/*
 * Exercises the static helpers in AppUtils: the call-count throttle, the single progress dialog,
 * lenient formatting, duration formatting, enum converters, URI trigger decoding and the coroutine
 * failure paths. Some helpers keep static state, callCount and progressDialog, so tests reset or
 * replace it before asserting.
 */
package app.signin.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.internal.UndeliveredElementException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import work.UriTrigger;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    @Test
    public void throttleFiresOnCallsThreeFifteenAndSeventeen() {
        // callCount is static and shared across tests, so it is reset to get a fixed sequence.
        AppUtils.callCount = 0;
        List<Integer> fired = new ArrayList<>();
        for (int call = 1; call <= 20; call++) {
            if (AppUtils.tickThrottle()) {
                fired.add(call);
            }
        }
        // Over calls 1 to 20, tickThrottle returns true exactly three times, on calls 3, 15 and
        // 17.
        assertEquals(List.of(3, 15, 17), fired);
    }

    @Test
    public void progressDialogReplacesTheLastOneAndIsDismissed() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        AppUtils.showProgressBar(activity);
        Dialog first = ShadowDialog.getLatestDialog();
        AppUtils.showProgressBar(activity);
        SweetAlertDialog dialog = AppUtils.progressDialog;
        // Showing again dismisses the earlier dialog and keeps only the new one in progressDialog.
        assertTrue(dialog.isShowing() && !first.isShowing());
        assertEquals(activity.getString(com.melbenor.appmobi.R.string.loading), dialog.getTitleText());
        AppUtils.dismissProgressBar();
        // The main looper is run forward two seconds so any posted or delayed dismissal has
        // happened before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void formatsLenientlyAndDurationsByUnit() {
        // Arguments beyond the placeholders are appended in brackets, placeholders without an
        // argument stay as %s, and a null argument prints null.
        assertEquals("a 1 b [2]", AppUtils.lenientFormat("a %s b", 1, 2));
        assertEquals("x null %s", AppUtils.lenientFormat("x %s %s", (Object) null));
        // Values round half away from zero, so 999.5 µs becomes 1 ms and -1.5 ms becomes -2 ms;
        // the number is padded to three characters and the unit to two, as in "s" with a trailing
        // space.
        assertEquals("999 µs", AppUtils.formatNanos(999_499L));
        assertEquals("  1 ms", AppUtils.formatNanos(999_500L));
        assertEquals("  2 s ", AppUtils.formatNanos(1_500_000_000L));
        assertEquals(" -2 ms", AppUtils.formatNanos(-1_500_000L));
    }

    @Test
    public void convertersRefuseUnknownValues() {
        // A state survives the round trip from int and back, while 5 maps to network type 6, so
        // the two numberings differ.
        assertEquals(3, AppUtils.toStateIndex(AppUtils.intToState(3)));
        assertEquals(6, AppUtils.intToNetworkType(5));
        assertEquals("Could not convert 6 to State",
                assertThrows(IllegalArgumentException.class, () -> AppUtils.intToState(6)).getMessage());
        assertThrows(IllegalArgumentException.class, () -> AppUtils.intToBackoffPolicy(2));
        // Index 0 is refused with NullPointerException, the same convention
        // StringHelper.checkNotNull keeps, and 7 matches no branch.
        assertThrows(NullPointerException.class, () -> AppUtils.toStateIndex(0));
        assertThrows(NoWhenBranchMatchedException.class, () -> AppUtils.toStateIndex(7));
    }

    @Test
    public void decodesUriTriggersInOrderAndKeepsThoseBeforeABrokenEnd() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        // The header promises three entries but only two follow, so reading stops at the end of
        // the data and keeps the two already decoded.
        out.writeInt(3);
        out.writeUTF("content://b");
        out.writeBoolean(true);
        out.writeUTF("content://a");
        out.writeBoolean(false);
        out.close();
        // Entries come back in stream order, b before a, not sorted.
        assertEquals(List.of(new UriTrigger(true, Uri.parse("content://b")), new UriTrigger(false, Uri.parse("content://a"))),
                new ArrayList<>(AppUtils.deserializeUriSet(bytes.toByteArray())));
        // An empty byte array yields an empty set rather than an error.
        assertTrue(AppUtils.deserializeUriSet(new byte[0]).isEmpty());
    }

    @Test
    public void undeliveredAndCoroutineFailuresReachTheirHandlers() {
        RuntimeException failure = new RuntimeException();
        UndeliveredElementException wrapped = AppUtils.callOnUndelivered(e -> {
            throw failure;
        }, "x", null);
        // With no earlier exception, the callback's failure becomes the cause of a new
        // UndeliveredElementException.
        assertSame(failure, wrapped.getCause());
        // Given an earlier exception, the new failure is attached to it as suppressed and that
        // same object is returned.
        assertSame(wrapped, AppUtils.callOnUndelivered(e -> {
            throw new IllegalStateException();
        }, "y", wrapped));
        assertEquals(1, wrapped.getSuppressed().length);

        List<Throwable> handled = new ArrayList<>();
        AppUtils.handleCoroutineException(CoroutineExceptionHandlerKt.CoroutineExceptionHandler((c, t) -> {
            handled.add(t);
            return Unit.INSTANCE;
        }), failure);
        assertEquals(List.of(failure), handled);
    }
}
