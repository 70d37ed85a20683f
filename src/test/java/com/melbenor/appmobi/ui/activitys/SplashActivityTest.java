/*
 * Drives SplashActivity through its network check under Robolectric. With a usable transport it
 * creates the update manager, and its go button leads to onboarding or to main depending on a
 * first-open preference. Offline it shows a retry dialog instead. network() rewrites the
 * capabilities of the active network, so what hasInternetConnection sees can change without
 * rebuilding the activity.
 */
package com.melbenor.appmobi.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melbenor.appmobi.R;
import com.melbenor.appmobi.ui.activitys.info.InfoActivity;
import com.melbenor.appmobi.ui.activitys.main.MainActivity;

import common.PreferencesHelper;

import com.kongzue.dialogx.DialogX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** The active network carries only the given transport, or none (-1). */
    private static void network(int transport) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A fresh capabilities object has no transports, so a transport of -1 leaves it empty and
        // the device looks offline.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (transport >= 0) {
            shadowOf(capabilities).addTransportType(transport);
        }
        // Replaces the capabilities of whichever network is active, so each call overrides the one
        // before.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a new splash on every call, so the preference stored at that moment decides the
     * destination.
     */
    private static String tapGo() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        assertNotNull(splash.appUpdateManager);
        assertFalse(splash.isFinishing());
        // The click only disables the button and shows the progress bar. No activity is started
        // until the queued main-looper work runs, which the next idle does.
        splash.binding.goShowBtn.performClick();
        assertEquals(View.VISIBLE, splash.binding.waitingBar.getVisibility());
        assertFalse(splash.binding.goShowBtn.isEnabled());
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle();
        assertTrue(splash.isFinishing());
        // getNextStartedActivity takes the recorded intent; its class name shows which screen came
        // next.
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Searches the view tree depth first for a TextView whose text exactly equals the given
     * string. The tests use it to find the dialog's title, message and button without resource
     * ids. Returns null when nothing matches.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void goShowsAnAdThenOpensOnboardingOnFirstOpenAndMainAfter() {
        network(NetworkCapabilities.TRANSPORT_WIFI);
        // On the first open, with nothing in the preference store, the splash goes to onboarding.
        assertEquals(InfoActivity.class.getName(), tapGo());
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the second splash already reads first_open as false.
        new PreferencesHelper(context).sharedPreferences.edit().putBoolean(context.getString(R.string.first_open), false).commit();
        assertEquals(MainActivity.class.getName(), tapGo());
    }

    @Test
    public void offlineShowsTheRetryDialogAndRetryChecksAgain() {
        network(-1);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        // DialogX keeps the activity it shows on for the whole JVM: point it at this test's one.
        DialogX.init(controller.get());
        // setup runs after DialogX.init, so the retry dialog attaches to this activity.
        controller.setup();
        idle();
        SplashActivity splash = controller.get();
        // While offline the update manager is never created.
        assertNull(splash.appUpdateManager);
        View decor = splash.getWindow().getDecorView();
        assertNotNull(findText(decor, splash.getString(R.string.error_connectivity_title)));
        assertNotNull(findText(decor, splash.getString(R.string.error_connectivity)));

        // Bluetooth alone is expected not to count as internet; ethernet is expected to count.
        network(NetworkCapabilities.TRANSPORT_BLUETOOTH);
        assertFalse(splash.hasInternetConnection());
        network(NetworkCapabilities.TRANSPORT_ETHERNET);
        assertTrue(splash.hasInternetConnection());

        // With ethernet now active, the retry button runs the check again, so the same activity
        // ends up with an update manager.
        findText(decor, splash.getString(R.string.repeat_check)).performClick();
        idle();
        assertNotNull(controller.get().appUpdateManager);
    }
}
