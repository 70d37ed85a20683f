/*
 * Builds a Play services client, chosen by the kind fixed at construction. Each kind is checked in
 * only one of the two buildClient overloads: kind 5 in the one that takes GoogleApiClient
 * callbacks, kind 4 in the one that takes the internal callbacks. Any other case falls through to
 * the base builder.
 */
package builders;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;

/**
 * Builds the Play services client of an API; the kind picks which one:
 * 4 = the app-set client (f6.AppSetServiceClient, service 300), 5 = the sign-in client.
 */
public final class ClientFactory extends Api.AbstractClientBuilder {
    /**
     * Only 4 and 5 pick a client of their own; any other value leaves both overloads to the base
     * builder.
     */
    public final int kind;

    public ClientFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options,
                                  GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        // The sign-in client gets its options bundle from the same ClientSettings it is built
        // with, so both come from one source.
        if (kind == 5) {
            return new SignInClientImpl(context, looper, true, settings,
                    SignInClientImpl.createBundleFromClientSettings(settings), callbacks, listener);
        }
        return super.buildClient(context, looper, settings, options, callbacks, listener);
    }

    @Override
    public Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options,
                                  ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
        // The service number passed to the app-set client is fixed here; the settings and
        // callbacks are passed on unchanged.
        if (kind == 4) {
            return new f6.AppSetServiceClient(context, looper, 300, settings, callbacks, listener);
        }
        return super.buildClient(context, looper, settings, options, callbacks, listener);
    }
}
