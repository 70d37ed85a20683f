/*
 * Client contract for the sign-in API. On top of Api.Client, implementations get callbacks when
 * sign-in starts, finishes, signs out, or receives a response handler.
 */
package app.signin.api;

import com.google.android.gms.common.internal.IAccountAccessor;

import com.google.android.gms.common.api.Api;

import signinremote.SignInResponseHandler;

public interface SignInCallbacks extends Api.Client {
    void onSignInStarted();

    void onSignInFinished(IAccountAccessor accessor, boolean value);

    void onSignOut();

    void onResultReceived(SignInResponseHandler handler);
}
