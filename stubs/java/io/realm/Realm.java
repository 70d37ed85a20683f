package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm's Java SDK (its native library runs on Android devices only): one in-memory
 * store per process, kept from Realm.init until the application is created again. Objects are
 * stored as they are, so changes to a created object are seen by later queries. Writes need an
 * open transaction, as in Realm.
 */
public class Realm {
    private static final Map<Class<?>, List<RealmModel>> store = new LinkedHashMap<>();
    private static Context application;
    private boolean inTransaction;

    private Realm() {
    }

    public static synchronized void init(Context context) {
        Context applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (applicationContext != application) {
            application = applicationContext;
            store.clear();
        }
    }

    public static synchronized Realm getDefaultInstance() {
        if (application == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // Each call makes a new instance with its own transaction flag, while Realm reuses one
        // instance per thread, which shares its transaction.
        return new Realm();
    }

    public void beginTransaction() {
        // A second begin is allowed and no thread is checked, while Realm throws on a nested
        // begin.
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkInTransaction();
        try {
            return copyToRealm(clazz.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        synchronized (Realm.class) {
            store.computeIfAbsent(object.getClass(), type -> new ArrayList<>()).add(object);
        }
        return object;
    }

    /** Nothing to release: the store is in memory and shared by every instance. */
    public void close() {
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        synchronized (Realm.class) {
            return new RealmQuery<>((List<E>) (List<?>) store.getOrDefault(clazz, new ArrayList<>()));
        }
    }

    static synchronized void remove(RealmModel object) {
        List<RealmModel> objects = store.get(object.getClass());
        if (objects != null) {
            objects.remove(object);
        }
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}
