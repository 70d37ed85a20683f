package service;

/** Marks a ServiceConnection that ConnectionTracker binds and unbinds without tracking it. */
public interface UntrackedServiceConnection {
}
