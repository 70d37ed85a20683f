package app.signin.api;

import accounts.AccountAccessor;

import gmsapi.RemoteClient;

import signinremote.SignInResponseHandler;

/**
 * Lifecycle callbacks for a sign-in remote client.
 */
public interface SignInCallbacks extends RemoteClient {
    void onSignInStarted();

    void onSignInFinished(AccountAccessor accessor, boolean value);

    void onSignOut();

    void onResultReceived(SignInResponseHandler handler);
}
