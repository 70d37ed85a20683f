/*
 * Checks GoogleSignInOptionsBuilder against the library's own GoogleSignInOptions.Builder, the
 * ordering ScopeComparator gives, and the availability state ServiceAvailability caches for the
 * whole process.
 */
package app.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.content.Context;

import app.signin.api.NoOptions;
import app.signin.api.SignInApi;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInPiecesTest {
    @Test
    public void builderCopiesOptionsAndAppliesItsScopeRules() {
        GoogleSignInOptions source = new GoogleSignInOptions.Builder().requestServerAuthCode("client", false)
                .setHostedDomain("example.com").setAccountName("a@example.com").setLogSessionId("log").build();
        // The builder is filled from an existing options object, then given two scopes and an ID
        // token request.
        GoogleSignInOptionsBuilder builder = new GoogleSignInOptionsBuilder(source);
        builder.scopes.add(new Scope(Scopes.GAMES_LITE));
        builder.scopes.add(new Scope(Scopes.GAMES));
        builder.idTokenRequested = true;
        GoogleSignInOptions built = builder.build();

        GoogleSignInOptions expected = new GoogleSignInOptions.Builder().requestServerAuthCode("client", false)
                .requestIdToken("client").setAccountName("a@example.com").setLogSessionId("log")
                .requestScopes(new Scope(Scopes.GAMES)).build();
        // built equals options the library built with GAMES as its only scope, yet holds two
        // scopes, so GAMES_LITE does not survive next to GAMES and building adds one scope of its
        // own.
        assertEquals(expected, built);
        assertEquals(2, built.getScopes().size());
        // The expected options set no hosted domain yet compare equal, while reading built back
        // into a builder yields example.com, so the domain is carried but is not part of equality.
        assertEquals("example.com", new GoogleSignInOptionsBuilder(built).hostedDomain);

        GoogleSignInOptionsBuilder withAccount = new GoogleSignInOptionsBuilder();
        withAccount.account = new Account("a@example.com", "com.google");
        withAccount.idTokenRequested = true;
        // With an account set and no scopes, asking for an ID token adds no scope.
        assertTrue(withAccount.build().getScopes().isEmpty());

        List<Scope> scopes = new ArrayList<>(Arrays.asList(new Scope("b"), new Scope("a")));
        // ScopeComparator orders by scope URI, so a comes before b.
        Collections.sort(scopes, ScopeComparator.INSTANCE);
        assertEquals("a", scopes.get(0).getScopeUri());
    }

    @Test
    public void availabilityIsCheckedOnceThenKept() {
        Context context = RuntimeEnvironment.getApplication();
        // availabilityState is static, so this test sets it first; starting from 1, the check runs
        // and yields 2.
        ServiceAvailability.availabilityState = 1;
        assertEquals(2, new ServiceAvailability(context, SignInApi.api, NoOptions.INSTANCE,
                GoogleApi.Settings.DEFAULT_SETTINGS).getAvailability());

        // Once known, the state is kept for the process and not checked again.
        ServiceAvailability.availabilityState = 4;
        // The stored 4 is returned as is, even by a new instance.
        assertEquals(4, new ServiceAvailability(context, SignInApi.api, NoOptions.INSTANCE,
                GoogleApi.Settings.DEFAULT_SETTINGS).getAvailability());
    }
}
