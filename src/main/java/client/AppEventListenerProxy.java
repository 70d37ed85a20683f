/*
 * Wraps a remote listener's binder so it can pass as an AppEventListener. asBinder hands the same
 * binder back, for writing into parcels.
 */
package client;

import android.os.IBinder;

/** An app-event listener living in another process, reached through its binder. */
public final class AppEventListenerProxy implements AppEventListener {
    public final IBinder binder;

    public AppEventListenerProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
