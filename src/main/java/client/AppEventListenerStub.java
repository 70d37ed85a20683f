/*
 * Serves as an in-process app-event listener and its own binder.
 */
package client;

import android.os.Binder;
import android.os.IBinder;

/** An in-process app-event listener: registers itself under the IAppEventListener descriptor. */
public abstract class AppEventListenerStub extends Binder implements AppEventListener {
    public AppEventListenerStub() {
        // With this registration, queryLocalInterface for the descriptor returns this object
        // in-process, so callers use it directly and need no proxy.
        attachInterface(this, "com.google.android.gms.ads.internal.client.IAppEventListener");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
