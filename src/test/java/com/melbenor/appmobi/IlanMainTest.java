/*
 * Checks that the manifest's application class, during startup, sets night mode, OneSignal logging
 * and app id, and initializes Realm. It also checks that the launch intent resolves to
 * SplashActivity, whose go button is visible once the activity is resumed.
 */
package com.melbenor.appmobi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.melbenor.appmobi.ui.activitys.SplashActivity;
import com.onesignal.OneSignal;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IlanMainTest {
    @Test
    public void startSetsUpTheAppAndOpensTheSplash() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof IlanMain);
        // The default night mode is a static on AppCompatDelegate, so this reads the value startup
        // left there.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.logLevel);
        assertEquals(OneSignal.LOG_LEVEL.NONE, OneSignal.visualLogLevel);
        // The app id must match the string resource exactly.
        assertEquals(app.getString(R.string.onesignal_id), OneSignal.appId);
        // getDefaultInstance throws if Realm was never initialized, so getting past this line
        // shows that startup initialized it.
        assertNotNull(Realm.getDefaultInstance());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start and resume, so the visibility check happens after the
        // activity's own startup code.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splashGoShowBtn).getVisibility());
    }
}
