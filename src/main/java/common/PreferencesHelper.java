/*
 * Holds the context and the preferences file that the app's settings are read from and written to.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings (first open, notification scheduling) in its default preferences file.
 */
public class PreferencesHelper {
    public final Context context;
    public final SharedPreferences sharedPreferences;

    public PreferencesHelper(Context context) {
        this.context = context;
        // packageName + "_preferences" in private mode is the same file that
        // PreferenceManager.getDefaultSharedPreferences opens, so both ways see the same values.
        this.sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
