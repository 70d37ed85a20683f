package signinremote;

/** The callback a sign-in client hands its sign-in request (Play services' ISignInCallbacks). */
public interface SignInResponseHandler {
}
