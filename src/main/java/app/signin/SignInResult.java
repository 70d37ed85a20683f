/*
 * A result value that pairs the signed-in account with the status of the sign-in call. getStatus
 * returns the status given to the constructor; account is read from its public field.
 */
package app.signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.Result;

public final class SignInResult implements Result {

    public SignInResult(final GoogleSignInAccount account, final Status status) {
        this.account = account;
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return status;
    }

    public final GoogleSignInAccount account;
    public final Status status;
}
