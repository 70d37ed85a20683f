package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/** Stand-in for Realm's Java SDK: the objects a query found. */
public class RealmResults<E extends RealmModel> extends ArrayList<E> {
    RealmResults(Collection<E> found) {
        super(found);
    }

    /**
     * Needs no write transaction here, unlike Realm.
     */
    public boolean deleteAllFromRealm() {
        for (E object : this) {
            Realm.remove(object);
        }
        boolean deleted = !isEmpty();
        clear();
        return deleted;
    }
}
