/*
 * Static helpers for task-log formatting, reading a serialized set of URI triggers, routing
 * coroutine and undelivered-element exceptions, converting stored integers to work-setting codes
 * and back, theme attribute lookup, a call counter and a loading dialog. Two static fields hold
 * shared state. callCount feeds tickThrottle, and progressDialog holds the one dialog that
 * showProgressBar replaces and dismissProgressBar closes. The other methods keep nothing of their
 * own between calls.
 */
package app.signin.api;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;

import cn.pedant.SweetAlert.SweetAlertDialog;

import kotlin.jvm.internal.Intrinsics;

import com.melbenor.appmobi.R;
import text.StringHelper;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt;

import kotlin.ExceptionsKt;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.LazyKt;

import kotlin.io.CloseableKt;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.internal.UndeliveredElementException;

import kotlin.Lazy;

import logging.DebugLogger;

import tasks.Task;
import tasks.TaskQueue;

import work.UriTrigger;

public abstract class AppUtils {
    /**
     * The counter that tickThrottle advances; tickThrottle resets it to 1 whenever it reaches a
     * multiple of 15.
     */
    public static int callCount;
    /**
     * The dialog last created by showProgressBar. Dismissing it does not clear this field, so the
     * field keeps pointing at the closed dialog.
     */
    public static SweetAlertDialog progressDialog;

    /**
     * Logs one FINE-level line: the queue name, a space, the tag left-aligned and padded to 22
     * characters, ": " and the task name. Example: queue "q1" and tag "start" give "q1 start",
     * then 17 spaces, then ": " and the task name. Longer tags are not cut.
     */
    public static final void logMessage(final Logger logger, final Task task,
                                        final TaskQueue queue,
                                        final String tag) {
        final String queueName = queue.name;
        final String formatted = String.format("%-22s", Arrays.copyOf(new Object[]{tag}, 1));
        Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
        final StringBuilder sb = new StringBuilder();
        sb.append(queueName);
        sb.append(' ');
        sb.append(formatted);
        sb.append(": ");
        sb.append(task.name);
        logger.fine(sb.toString());
    }

    // Reads a count followed by that many (uri, flag) pairs
    public static final LinkedHashSet deserializeUriSet(final byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        final LinkedHashSet deserialized = new LinkedHashSet();
        // An empty array gives an empty set. Returning here avoids ObjectInputStream, which needs
        // a stream header and throws when there are no bytes.
        if (bytes.length == 0) {
            return deserialized;
        }
        final ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        try {
            try {
                final ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                try {
                    // The count comes first. Each entry is then read as a UTF string parsed into a
                    // Uri, followed by a boolean flag, in that order.
                    final int readInt = objectInputStream.readInt();
                    for (int i = 0; i < readInt; ++i) {
                        final Uri parse = Uri.parse(objectInputStream.readUTF());
                        final boolean readBoolean = objectInputStream.readBoolean();
                        Intrinsics.checkNotNullExpressionValue(parse, "uri");
                        // The LinkedHashSet keeps entries in the order read and drops any that
                        // equal an earlier one.
                        deserialized.add(new UriTrigger(readBoolean, parse));
                    }
                } catch (final Throwable t) {
                    try {
                        throw t;
                    } finally {
                        CloseableKt.closeFinally(objectInputStream, t);
                    }
                }
                CloseableKt.closeFinally(objectInputStream, null);
            } catch (final IOException ex) {
                // A truncated or malformed stream stops reading here. The exception is printed and
                // the entries already added are still returned.
                ex.printStackTrace();
            }
        } catch (final Throwable t) {
            try {
                throw t;
            } finally {
                CloseableKt.closeFinally(byteArrayInputStream, t);
            }
        }
        CloseableKt.closeFinally(byteArrayInputStream, null);
        return deserialized;
    }

    /**
     * Runs the handler for an element that was not delivered and folds any failure into cause. If
     * the handler throws and cause exists without already wrapping that throwable, the throwable
     * is added to cause as suppressed. Otherwise a new UndeliveredElementException wrapping it is
     * returned. Feeding each returned value into the next call gathers the failures of many
     * elements into one exception. Null comes back when cause was null and nothing threw.
     */
    public static final UndeliveredElementException callOnUndelivered(final Function1 onUndelivered, final Object obj, final UndeliveredElementException cause) {
        try {
            onUndelivered.invoke(obj);
        } catch (final Throwable t) {
            if (cause != null && cause.getCause() != t) {
                ExceptionsKt.addSuppressed(cause, t);
            } else {
                return new UndeliveredElementException("Exception in undelivered element handler for " + obj, t);
            }
        }
        return cause;
    }

    public static boolean hasBroadcastReceivers(final Context context, final Intent broadcastIntent) {
        final List<ResolveInfo> list = context.getPackageManager().queryBroadcastReceivers(broadcastIntent, 0);
        // True only when at least one receiver matches the intent; a null list counts as none.
        return list != null && list.size() > 0;
    }

    // Returns true on the third call and on every fifteenth call after that
    public static boolean tickThrottle() {
        logTrace();
        final int count = callCount + 1;
        callCount = count;
        if (count == 3) {
            return true;
        }
        if (count % 15 == 0) {
            // Resetting to 1 rather than 0 brings the count back to 3 two calls later. So true
            // comes on calls 3, 15, 17, 29, 31 and so on.
            callCount = 1;
            return true;
        }
        return false;
    }

    public static void dismissProgressBar() {
        final SweetAlertDialog pDialog = progressDialog;
        if (pDialog != null) {
            try {
                // Errors from the dismiss animation are logged and not thrown.
                pDialog.dismissWithAnimation();
            } catch (final Exception ex) {
                logException("dismissProgressBar : ", ex);
            }
        }
    }

    /**
     * Formats a nanosecond count rounded to the nearest second, millisecond or microsecond,
     * right-aligned in six characters. Half a unit is added, or subtracted for negatives, before
     * integer division. Each unit starts at 999.5 of the smaller one, so a value never shows as
     * 1000: 999,499 ns gives "999 µs" and 999,500 ns gives "  1 ms". The trailing space in "s "
     * keeps seconds as wide as the two-letter units.
     */
    public static final String formatNanos(final long n) {
        final String time = (n <= -999500000L) ? ((n - 500000000) / 1000000000L + " s ") : ((n <= -999500L) ? ((n - 500000) / 1000000L + " ms") : ((n <= 0L) ? ((n - 500) / 1000L + " \u00b5s") : ((n < 999500L) ? ((n + 500) / 1000L + " \u00b5s") : ((n < 999500000L) ? ((n + 500000) / 1000000L + " ms") : ((n + 500000000) / 1000000000L + " s ")))));
        final String formatted = String.format("%6s", Arrays.copyOf(new Object[]{time}, 1));
        Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
        return formatted;
    }

    /**
     * Hands the exception to the context's CoroutineExceptionHandler when there is one. If finding
     * or running that handler throws something other than t itself, the new throwable is wrapped
     * in a RuntimeException with t attached as suppressed, and the wrapper goes to global uncaught
     * handling. With no handler, t goes there unchanged.
     */
    public static final void handleCoroutineException(final CoroutineContext context, Throwable t) {
        try {
            final CoroutineExceptionHandler coroutineExceptionHandler = context.get(CoroutineExceptionHandler.Key);
            if (coroutineExceptionHandler != null) {
                coroutineExceptionHandler.handleException(context, t);
                return;
            }
        } catch (final Throwable t2) {
            if (t != t2) {
                final RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", t2);
                ExceptionsKt.addSuppressed(wrapped, t);
                t = wrapped;
            }
            CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, t);
            return;
        }
        CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, t);
    }

    /**
     * Each accepted code maps to one more than itself, for example 0 to 1 and 1 to 2; any other
     * value throws IllegalArgumentException. The three converters below follow the same pattern.
     */
    public static final int intToBackoffPolicy(final int value) {
        switch (value) {
            case 0:
                return 1;
            case 1:
                return 2;
            default:
                throw new IllegalArgumentException(StringHelper.concat("Could not convert ", value, " to BackoffPolicy"));
        }
    }

    public static final int intToNetworkType(final int value) {
        switch (value) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            default:
                // Code 5 is accepted only on Android R (API 30) and later. On older versions it
                // throws like any unknown value.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && value == 5) {
                    return 6;
                }
                throw new IllegalArgumentException(StringHelper.concat("Could not convert ", value, " to NetworkType"));
        }
    }

    public static final int intToOutOfQuotaPolicy(final int value) {
        switch (value) {
            case 0:
                return 1;
            case 1:
                return 2;
            default:
                throw new IllegalArgumentException(StringHelper.concat("Could not convert ", value, " to OutOfQuotaPolicy"));
        }
    }

    public static final int intToState(final int value) {
        switch (value) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            default:
                throw new IllegalArgumentException(StringHelper.concat("Could not convert ", value, " to State"));
        }
    }

    /**
     * Delegates to Kotlin's lazy, which runs the initializer once, on first access, under a lock
     * so that concurrent first reads share one value.
     */
    public static Lazy lazyOf(final Function0 initializer) {
        return LazyKt.lazy(initializer);
    }

    /**
     * Substitutes the arguments for each %s in turn and never fails on a bad argument. First, each
     * argument is turned into a string in place, overwriting the caller's array. Null becomes
     * "null", and a toString that throws becomes "<Class@hash threw ExceptionClass>" after a
     * warning is logged. Extra arguments are appended in brackets and extra %s markers stay as
     * written, so ("a %s", 1, 2) gives "a 1 [2]" and ("%s and %s", 1) gives "1 and %s".
     */
    public static String lenientFormat(final String s, final Object... array) {
        int j = 0;
        for (int i = 0; i < array.length; ++i) {
            Object s2;
            if ((s2 = array[i]) == null) {
                s2 = "null";
            } else {
                try {
                    s2 = s2.toString();
                } catch (final Exception ex) {
                    final String name = s2.getClass().getName();
                    final String hexString = Integer.toHexString(System.identityHashCode(s2));
                    final StringBuilder sb = new StringBuilder(name.length() + 1 + String.valueOf(hexString).length());
                    sb.append(name);
                    sb.append('@');
                    sb.append(hexString);
                    final String objectToString = sb.toString();
                    final Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    final Level warning = Level.WARNING;
                    final String logged = String.valueOf(objectToString);
                    logger.log(warning, logged.length() != 0 ? "Exception during lenientFormat for ".concat(logged) : new String("Exception during lenientFormat for "), ex);
                    final String name2 = ex.getClass().getName();
                    final StringBuilder sb3 = new StringBuilder(String.valueOf(objectToString).length() + 9 + name2.length());
                    sb3.append("<");
                    sb3.append(objectToString);
                    sb3.append(" threw ");
                    sb3.append(name2);
                    sb3.append(">");
                    s2 = sb3.toString();
                }
            }
            array[i] = s2;
        }
        final StringBuilder sb2 = new StringBuilder(s.length() + array.length * 16);
        int n = 0;
        for (; j < array.length; ++j) {
            final int index = s.indexOf("%s", n);
            if (index == -1) {
                break;
            }
            sb2.append(s, n, index);
            sb2.append(array[j]);
            n = index + 2;
        }
        sb2.append(s, n, s.length());
        if (j < array.length) {
            sb2.append(" [");
            sb2.append(array[j]);
            for (int k = j + 1; k < array.length; ++k) {
                sb2.append(", ");
                sb2.append(array[k]);
            }
            sb2.append(']');
        }
        return sb2.toString();
    }

    public static void logTrace() {
        DebugLogger.trace();
    }

    // Ends an ad load the way the other load callbacks do: it marks the point reached.
    public static void finishAdLoading() {
        logTrace();
    }

    /**
     * Writes the stack trace with printStackTrace and calls DebugLogger.error twice. An exception
     * whose stack trace is empty makes the first line throw ArrayIndexOutOfBoundsException before
     * anything is logged.
     */
    public static void logException(final String str, final Exception ex) {
        ex.getStackTrace()[0].getMethodName();
        ex.getStackTrace()[0].getLineNumber();
        ex.getMessage();
        DebugLogger.error();
        ex.printStackTrace();
        Log.getStackTraceString(ex);
        DebugLogger.error();
    }

    /**
     * Sets the slots from n inclusive to n2 exclusive to null. If n >= n2 nothing changes; an
     * index outside the array throws ArrayIndexOutOfBoundsException when the loop reaches it.
     */
    public static final void nullOutRange(final int n, final int n2, final Object[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        for (int i = n; i < n2; ++i) {
            array[i] = null;
        }
    }

    /**
     * Looks up attribute n in the context's theme, following references to the final value. Null
     * means the theme does not define it.
     */
    public static TypedValue resolveThemeAttr(final Context context, final int n) {
        final TypedValue typedValue = new TypedValue();
        return context.getTheme().resolveAttribute(n, typedValue, true)
                ? typedValue : null;
    }

    /**
     * Returns b when the attribute is missing or is not a boolean; otherwise any nonzero data
     * counts as true.
     */
    public static boolean resolveBooleanAttr(final Context context, final int n, final boolean b) {
        final TypedValue themeAttributeValue = resolveThemeAttr(context, n);
        return (themeAttributeValue != null && themeAttributeValue.type == TypedValue.TYPE_INT_BOOLEAN)
                ? (themeAttributeValue.data != 0) : b;
    }

    /**
     * Like resolveThemeAttr, but throws IllegalArgumentException naming component s and the
     * attribute's resource name when the theme lacks the value.
     */
    public static TypedValue requireThemeAttr(final int n, final Context context, final String s) {
        final TypedValue typedValue = resolveThemeAttr(context, n);
        if (typedValue != null) {
            return typedValue;
        }
        throw new IllegalArgumentException(String
                .format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                        s, context.getResources().getResourceName(n)));
    }

    /**
     * Dismisses any earlier dialog first, so progressDialog holds only the newest one, then shows
     * a progress dialog titled with R.string.loading. It is not cancelable, so the back key does
     * not close it; dismissProgressBar does.
     */
    public static void showProgressBar(final FragmentActivity context) {
        final Dialog pDialog = progressDialog;
        if (pDialog != null) {
            try {
                pDialog.dismiss();
            } catch (final Exception ex) {
                logException("Progressbar dismiss hatas\u0131 : ", ex);
            }
        }
        (progressDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE)).getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        progressDialog.setTitleText(context.getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Reverses intToState: codes 1 to 6 map back to 0 to 5, so 4 gives 3. A code of 0 throws
     * NullPointerException through throw null, and any other value throws
     * NoWhenBranchMatchedException.
     */
    public static final int toStateIndex(final int n) {
        StringHelper.checkNotNull(n, "state");
        if (n != 0) {
            final int n2 = n - 1;
            if (n2 != 0) {
                switch (n2) {
                    default:
                        throw new NoWhenBranchMatchedException();
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        return n2;
                }
            } else {
                return 0;
            }
        } else {
            throw null;
        }
    }
}
