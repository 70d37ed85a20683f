package io.realm;

/**
 * Stand-in for Realm's Java SDK (its native library runs on Android devices only): the mark of a
 * class whose objects the in-memory Realm stores.
 */
public interface RealmModel {
}
