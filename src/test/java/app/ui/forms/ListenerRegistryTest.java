/*
 * Registers one listener of each kind on a fresh ListenerRegistry and checks that each one lands,
 * paired with its executor, in its own set and in none of the others.
 */
package app.ui.forms;

import static org.junit.Assert.assertEquals;

import android.util.Pair;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListenerRegistryTest {
    @Test
    public void registersEachListenerWithItsExecutorInItsOwnSet() {
        ListenerRegistry registry = new ListenerRegistry();
        // Runs tasks on the calling thread. The same instance is used in every expected Pair, so
        // Pair equality matches it by identity.
        Executor direct = Runnable::run;
        registry.addOnReadyListener("ready", direct);
        registry.addOnErrorListener("error", direct);
        registry.addOnCloseListener("close", direct);
        registry.addOnEventListener("event", direct);
        assertEquals(List.of(Set.of(Pair.create("ready", direct)), Set.of(Pair.create("error", direct)),
                Set.of(Pair.create("close", direct)), Set.of(Pair.create("event", direct))), List.of(
                registry.readyListeners, registry.errorListeners, registry.closeListeners, registry.eventListeners));
    }
}
