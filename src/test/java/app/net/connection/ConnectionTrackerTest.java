/*
 * Checks the ConnectionTracker singleton against Robolectric's record of bound and unbound
 * connections: a successful bind must be recorded in the tracker's connections map and reach the
 * application, and an unbind must remove it. The instance is shared across tests, so each test
 * builds a fresh connection and checks only that one.
 */
package app.net.connection;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectionTrackerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ConnectionTracker tracker = ConnectionTracker.getInstance();

    @Test
    public void bindsAndUnbindsATrackedConnection() {
        ServiceConnection connection = connection();
        Intent intent = new Intent().setComponent(new ComponentName(app, "app.Service"));
        // bindTracked reports true for an ordinary component of the app and records the connection
        // before returning.
        assertTrue(tracker.bindTracked(app, intent, connection, Context.BIND_AUTO_CREATE));
        assertTrue(tracker.connections.containsKey(connection));
        assertTrue(shadowOf(app).getBoundServiceConnections().contains(connection));

        // Unbinding drops the map entry and hands the same connection to the application's unbind.
        tracker.unbindTracked(app, connection);
        assertFalse(tracker.connections.containsKey(connection));
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(connection));
    }

    @Test
    public void refusedBindsLeaveNothingTracked() {
        PackageInfo stopped = new PackageInfo();
        stopped.packageName = "com.example.stopped";
        stopped.applicationInfo = new ApplicationInfo();
        stopped.applicationInfo.packageName = stopped.packageName;
        // The package is installed with FLAG_STOPPED, and binding to a component in it is refused.
        stopped.applicationInfo.flags = ApplicationInfo.FLAG_STOPPED;
        shadowOf(app.getPackageManager()).installPackage(stopped);
        ServiceConnection connection = connection();
        assertFalse(tracker.bindTracked(app, new Intent().setComponent(new ComponentName(stopped.packageName, "S")), connection, Context.BIND_AUTO_CREATE));

        // declareActionUnbindable makes Robolectric's bind fail for intents with that action,
        // which gives a second refusal path.
        shadowOf(app).declareActionUnbindable("unbindable");
        assertFalse(tracker.bindTracked(app, new Intent("unbindable").setComponent(new ComponentName(app, "S")), connection, Context.BIND_AUTO_CREATE));
        // After both refusals the connection is absent from the map, so a failed bind leaves no
        // entry behind.
        assertFalse(tracker.connections.containsKey(connection));
    }

    /**
     * The callbacks do nothing; only the connection's identity matters, as a map key.
     */
    private static ServiceConnection connection() {
        return new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
    }
}
