package app.signin.api;

import builders.ClientFactory;

import com.google.android.gms.common.api.Scope;

import gmsapi.ApiDefinition;
import gmsapi.ClientToken;

/**
 * Holds the sign-in API definition and its client factory. Both are created once, when the class
 * loads.
 */
public abstract class SignInApi {

    public static final ClientFactory clientFactory;
    public static final ApiDefinition api;

    static {
        final ClientToken clientKey = new ClientToken();
        clientFactory = new ClientFactory(5);
        new Scope(1, "profile");
        new Scope(1, "email");
        api = new ApiDefinition("SignIn.API", clientFactory, clientKey);
    }
}
