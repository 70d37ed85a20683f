package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashSet;

/**
 * Stand-in for the Google account chooser that answers GoogleSignInClient's sign-in intent (Google
 * Sign-In is a service that is not rebuilt here; the real client classes are used). Started with
 * that intent, it signs in the first Google account on the device and answers as the sign-in
 * screen does: RESULT_OK and the account in the extra that GoogleSignIn.getSignedInAccountFromIntent
 * reads. The account's ID token is made from its name, so one account always gets the same token.
 * With no Google account on the device it answers RESULT_CANCELED.
 */
public class SignInStandInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No chooser appears: the first account wins even when several exist, where the real
        // screen lets the user pick.
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        if (accounts.length == 0) {
            setResult(RESULT_CANCELED);
        } else {
            String email = accounts[0].name;
            String name = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
            long expiresAt = System.currentTimeMillis() / 1000 + 3600;
            // The library's factory of a signed-in account: id, ID token, e-mail, display name,
            // given and family name, photo, expiry (seconds), account identifier, granted scopes.
            GoogleSignInAccount account = GoogleSignInAccount.zaa(email, "id-token:" + email, email, name,
                    name, null, null, expiresAt, email, new HashSet<>());
            setResult(RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        }
        finish();
    }
}
