/*
 * Drives AppInitializer.discoverAndInitialize with a hand-built metadata bundle and uses the
 * shared created list to check which initializers ran and in what order. Each bundle entry maps a
 * class name to a value, and start() always adds two fixed entries before the one under test, so
 * both tests also show those two being passed over.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
    /**
     * Shared by every test and cleared only in the first one; Base.create appends to it, so its
     * order is the order the initializers ran in.
     */
    static final List<String> created = new ArrayList<>();

    public static class Base implements Initializer<String> {
        @Override
        public String create(Context context) {
            // getClass() makes each subclass record its own simple name, so Top logs "Top" even
            // though the method is inherited from Base.
            created.add(getClass().getSimpleName());
            return getClass().getSimpleName();
        }

        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.emptyList();
        }
    }

    public static class Top extends Base {
        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            // Base has to run before Top, which gives the expected order Base then Top.
            return List.of(Base.class);
        }
    }

    public static class Loop extends Base {
        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            // Depends on itself, the smallest possible cycle.
            return List.of(Loop.class);
        }
    }

    private static void start(String key, String value) {
        Bundle metadata = new Bundle();
        // Loop is listed with a value other than the marker, so it is not run. A later putString
        // with the same key overwrites the entry, which is how the cycle test turns it on.
        metadata.putString(Loop.class.getName(), "other");
        // String carries the marker but is not an Initializer; the first test expects created to
        // hold only Base and Top anyway.
        metadata.putString(String.class.getName(), "androidx.startup");
        metadata.putString(key, value);
        new AppInitializer(RuntimeEnvironment.getApplication()).discoverAndInitialize(metadata);
    }

    @Test
    public void runsMarkedInitializersWithDependenciesFirst() {
        created.clear();
        start(Top.class.getName(), "androidx.startup");
        assertEquals(List.of("Base", "Top"), created);
    }

    @Test
    public void refusesCyclesAndUnknownClasses() {
        assertTrue(assertThrows(StartupException.class, () -> start(Loop.class.getName(), "androidx.startup"))
                .getMessage().contains("Cycle detected"));
        assertTrue(assertThrows(StartupException.class, () -> start("app.startup.Missing", "androidx.startup"))
                .getCause() instanceof ClassNotFoundException);
    }
}
