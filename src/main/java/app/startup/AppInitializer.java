package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.startup.StartupException;

import com.melbenor.appmobi.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import androidx.startup.Initializer;

/**
 * Initialization class that is responsible for performing all the component
 * discovery and initialization during app startup.
 */
public final class AppInitializer {

    public static final Object lock = new Object();
    /**
     * Volatile so the double-checked read in getInstance sees a fully built instance from any
     * thread.
     */
    public static volatile @Nullable AppInitializer sInstance = null;

    public final @NonNull HashSet<Class<? extends Initializer<?>>> discovered;
    public final @NonNull HashMap<Class<?>, Object> initialized;
    public final @NonNull Context appContext;

    public AppInitializer(@NonNull Context context) {
        // Only the application context is kept, so passing an Activity here does not hold that
        // Activity for the lifetime of this singleton.
        appContext = context.getApplicationContext();
        discovered = new HashSet<>();
        initialized = new HashMap<>();
    }

    /**
     * Obtain an instance of the {@link AppInitializer}
     *
     * @param context Any context; only its application context is kept.
     * @return An instance of the {@link AppInitializer}
     */
    public static @NonNull AppInitializer getInstance(@NonNull Context context) {
        // The first check avoids locking once the instance exists. The second check, under the
        // lock, lets only one thread construct it. The context of later calls is ignored.
        if (sInstance == null) {
            synchronized (lock) {
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Discovers all components whose metadata value is <code>androidx.startup</code>
     * and initializes them.
     *
     * @param bundle The component metadata.
     */
    public final void discoverAndInitialize(@Nullable Bundle bundle) {
        // Discover all the Initializers and store them.
        String startup = appContext.getString(R.string.androidx_startup);
        // A null bundle discovers nothing, so this call does nothing.
        if (bundle != null) {
            try {
                HashSet<Class<?>> initializing = new HashSet<>();
                Set<String> keys = bundle.keySet();
                for (String key : keys) {
                    // A key counts only when its string value equals the startup marker. A
                    // non-string value yields null and is skipped.
                    String value = bundle.getString(key, null);
                    if (startup.equals(value)) {
                        // A listed class that cannot be loaded aborts startup with a
                        // StartupException.
                        Class<?> clazz = Class.forName(key);
                        // Classes that do not implement Initializer are skipped without error.
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            discovered.add((Class<? extends Initializer<?>>) clazz);
                        }
                    }
                }
                // All discovered components share one initializing set, so a cycle across them is
                // detected.
                for (Class<? extends Initializer<?>> component : discovered) {
                    doInitialize(component, initializing);
                }
            } catch (ClassNotFoundException exception) {
                throw new StartupException(exception);
            }
        }
    }

    public final @NonNull Object doInitialize(
            @NonNull Class<? extends Initializer<?>> component,
            @NonNull HashSet<Class<?>> initializing
    ) {
        if (androidx.tracing.Trace.isEnabled()) {
            String sectionName = component.getSimpleName();
            Trace.beginSection(sectionName);
        }
        try {
            // If we are already initializing, this means there is a cycle.
            if (initializing.contains(component)) {
                String message = String.format(
                        "Cannot initialize %s. Cycle detected.",
                        component.getName()
                );
                throw new IllegalStateException(message);
            }

            // A component can be reached as a dependency before its own turn in the discovery
            // loop. In that case the stored result is returned and the component is not created
            // twice.
            Object result;
            // Do not re-initialize if the component is already initialized.
            if (!initialized.containsKey(component)) {
                // Mark before resolving dependencies so that a cycle back to this component is
                // caught.
                initializing.add(component);
                try {
                    // Instantiate the provided Initializer and resolve its dependencies.
                    Object instance;
                    Class<?>[] parameterTypes = {};
                    Object[] constructorArgs = {};
                    Class<?> componentClass = component;
                    // Every Initializer needs a no-argument constructor. Any failure here, in
                    // dependencies or in create is wrapped in a StartupException, including a
                    // nested cycle error.
                    Object instanceObj = componentClass.getDeclaredConstructor(parameterTypes)
                            .newInstance(constructorArgs);
                    instance = instanceObj;

                    List<Class<? extends Initializer<?>>> dependencies = ((Initializer<?>) instance).dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<? extends Initializer<?>> dependency : dependencies) {
                            // Don't waste time re-initializing components if they
                            // have already been initialized by another initializer.
                            if (!initialized.containsKey(dependency)) {
                                doInitialize(dependency, initializing);
                            }
                        }
                    }

                    // Initialize the current Initializer class.
                    result = ((Initializer<?>) instance).create(appContext);
                    // The component is unmarked only after create succeeds. On failure it stays in
                    // the set.
                    initializing.remove(component);

                    // Store the result
                    initialized.put(component, result);
                } catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }
            } else {
                // Return the stored result if the component is already initialized.
                result = initialized.get(component);
            }
            // The result may be null if create returned null. containsKey still treats that
            // component as initialized.
            return result;
        } finally {
            Trace.endSection();
        }
    }
}
