/*
 * Collects sign-in settings in public fields and turns them into a GoogleSignInOptions. Start
 * empty or copy the settings of existing options, change fields directly, then call build. build
 * edits the scope set, then passes a copy of it with the other fields to
 * SignInOptionsParcel.create.
 */
package app.signin;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;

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
     * The scope set is copied into a new HashSet, so later edits here leave the source options'
     * scopes alone. Null options fail the precondition check before any field is assigned.
     */
    public GoogleSignInOptionsBuilder(final GoogleSignInOptions options) {
        Preconditions.checkNotNull(options);
        scopes = new HashSet(options.getScopes());
        forceCodeForRefreshToken = options.isForceCodeForRefreshToken();
        serverAuthRequested = options.isServerAuthCodeRequested();
        account = options.getAccount();
        idTokenRequested = options.isIdTokenRequested();
        serverClientId = options.getServerClientId();
        hostedDomain = SignInOptionsParcel.hostedDomain(options);
        extensions = SignInOptionsParcel.extensionsByType(options.getExtensions());
        logSessionId = options.getLogSessionId();
    }

    public final GoogleSignInOptions build() {
        // Whenever GAMES is present, GAMES_LITE is removed. This changes the builder's own set, so the removal
        // carries over to later builds.
        if (scopes.contains(new Scope(Scopes.GAMES))) {
            final Scope scope = new Scope(Scopes.GAMES_LITE);
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }
        // An ID token adds the OpenID scope unless an account is set and no other scope is
        // present. With an account and an empty set, nothing is added. With no account, openid is
        // added even to an empty set. Like the removal above, this writes to the builder's own
        // set.
        if (idTokenRequested && (account == null || !scopes.isEmpty())) {
            scopes.add(new Scope(Scopes.OPEN_ID));
        }
        // The scopes go in as a new ArrayList, so the built options do not share the builder's
        // set. Their order follows HashSet iteration and is not fixed.
        return SignInOptionsParcel.create(3,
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
