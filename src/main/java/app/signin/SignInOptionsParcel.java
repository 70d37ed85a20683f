/*
 * Converts GoogleSignInOptions to and from its safe-parcel form in a scratch Parcel. create writes
 * every field and lets CREATOR read them back into a new options object; hostedDomain writes
 * existing options out and scans for field 8. extensionsByType turns a list of extensions into a
 * map keyed by type. Each method obtains its own Parcel and recycles it in finally, so no state is
 * shared between calls.
 */
package app.signin;

import android.accounts.Account;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What GoogleSignInOptionsBuilder needs from GoogleSignInOptions beyond its public getters: the
 * all-fields constructor and the hosted domain are not public, so both go through the options'
 * own parcel form (fields 1 version .. 10 log session id), read back by its public CREATOR.
 */
public final class SignInOptionsParcel {
    /**
     * Private, so the class is used only through its static methods.
     */
    private SignInOptionsParcel() {
    }

    public static GoogleSignInOptions create(int version, ArrayList scopes, Account account,
            boolean idTokenRequested, boolean forceCodeForRefreshToken, boolean serverAuthRequested,
            String serverClientId, String hostedDomain, Map extensions, String logSessionId) {
        Parcel parcel = Parcel.obtain();
        try {
            int start = SafeParcelWriter.beginObjectHeader(parcel);
            SafeParcelWriter.writeInt(parcel, 1, version);
            SafeParcelWriter.writeTypedList(parcel, 2, scopes, false);
            SafeParcelWriter.writeParcelable(parcel, 3, account, 0, false);
            SafeParcelWriter.writeBoolean(parcel, 4, idTokenRequested);
            // Field 5 takes serverAuthRequested and field 6 takes forceCodeForRefreshToken, which
            // is not the parameter order, so callers must match arguments by meaning, not
            // position.
            SafeParcelWriter.writeBoolean(parcel, 5, serverAuthRequested);
            SafeParcelWriter.writeBoolean(parcel, 6, forceCodeForRefreshToken);
            // With nullOk false, a null string is left out of the parcel rather than written, and
            // CREATOR then reads the missing field as null.
            SafeParcelWriter.writeString(parcel, 7, serverClientId, false);
            SafeParcelWriter.writeString(parcel, 8, hostedDomain, false);
            // Only the map's values are written; a null map throws here.
            SafeParcelWriter.writeTypedList(parcel, 9, new ArrayList(extensions.values()), false);
            SafeParcelWriter.writeString(parcel, 10, logSessionId, false);
            SafeParcelWriter.finishObjectHeader(parcel, start);
            // Rewinds to the start, so CREATOR reads from the header just written.
            parcel.setDataPosition(0);
            // The options are built before finally recycles the parcel.
            return GoogleSignInOptions.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    public static String hostedDomain(GoogleSignInOptions options) {
        Parcel parcel = Parcel.obtain();
        try {
            options.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                // The scan stops at the first field 8 and returns it.
                if (SafeParcelReader.getFieldId(header) == 8) {
                    return SafeParcelReader.createString(parcel, header);
                }
                SafeParcelReader.skipUnknownField(parcel, header);
            }
            // Reached when field 8 was never written, which is the case when the hosted domain is
            // null.
            return null;
        } finally {
            parcel.recycle();
        }
    }

    /** The extensions keyed by their type, as the options keep them. */
    public static HashMap extensionsByType(List<GoogleSignInOptionsExtensionParcelable> extensions) {
        HashMap map = new HashMap();
        if (extensions != null) {
            for (GoogleSignInOptionsExtensionParcelable extension : extensions) {
                // An extension whose type is already in the map replaces the earlier one; a null
                // list gives an empty map.
                map.put(extension.getType(), extension);
            }
        }
        return map;
    }
}
