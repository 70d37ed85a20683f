/*
 * Builds the shared Api descriptor named "SignIn.API" once, at class load, from a new client key
 * and a ClientFactory. It exposes both the descriptor and its factory as constants.
 */
package app.signin.api;

import builders.ClientFactory;

import com.google.android.gms.common.api.Api;


public abstract class SignInApi {

    public static final ClientFactory clientFactory;
    public static final Api api;

    static {
        final Api.ClientKey clientKey = new Api.ClientKey();
        clientFactory = new ClientFactory(5);
        api = new Api("SignIn.API", clientFactory, clientKey);
    }
}
