package app.signin;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class GoogleSignInOptionsBuilder {
    public HashSet scopes = new HashSet();
    public Account account;
    public boolean idTokenRequested;
    public boolean serverAuthRequested;
    public boolean forceCodeForRefreshToken;
    public String serverClientId;
    public String hostedDomain;
    public HashMap extensions = new HashMap();
    public String logSessionId;

    public GoogleSignInOptionsBuilder() {
    }

    /**
     * The scopes are copied into a new set, so edits made through this builder leave the source
     * options' collection untouched.
     */
    public GoogleSignInOptionsBuilder(final GoogleSignInOptions options) {
        com.bumptech.glide.d_2.o(options);
        scopes = new HashSet(options.x);
        forceCodeForRefreshToken = options.A;
        serverAuthRequested = options.B;
        account = options.y;
        idTokenRequested = options.z;
        serverClientId = options.C;
        hostedDomain = options.D;
        extensions = GoogleSignInOptions.j(options.E);
        logSessionId = options.F;
    }

    public final GoogleSignInOptions build() {
        // Whenever K is present, J is removed. This changes the builder's own set, so the removal
        // carries over to later builds.
        if (scopes.contains(GoogleSignInOptions.K)) {
            final Scope scope = GoogleSignInOptions.J;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }
        if (idTokenRequested && (account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.I);
        }
        // The scopes are passed as a new list, so later builder changes do not reach the built
        // options.
        return new GoogleSignInOptions(3,
                new ArrayList(scopes),
                account,
                idTokenRequested,
                forceCodeForRefreshToken,
                serverAuthRequested,
                serverClientId,
                hostedDomain,
                extensions,
                logSessionId);
    }
}
