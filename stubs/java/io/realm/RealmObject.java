package io.realm;

/** Stand-in for Realm's Java SDK: the base class of stored model classes. */
public abstract class RealmObject implements RealmModel {
}
