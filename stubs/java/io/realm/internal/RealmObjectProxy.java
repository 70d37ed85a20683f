package io.realm.internal;

/**
 * Stand-in for Realm's Java SDK: the interface of generated proxy classes. The in-memory Realm
 * stores the model objects themselves, so no class implements it here.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
