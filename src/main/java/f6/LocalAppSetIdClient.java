/*
 * Gives an app-scoped app set id without Play services. The first call makes a random UUID and
 * saves it in private preferences, and later calls read it back, so the id stays the same until
 * the app's data is cleared.
 */
package f6;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * The app-set id kept on this device for when Play services gives none: a random id made once and
 * stored in the app's preferences, with app scope.
 */
public final class LocalAppSetIdClient implements AppSetIdClient {
    public static LocalAppSetIdClient instance;
    public final Context context;

    public LocalAppSetIdClient(Context context) {
        this.context = context;
    }

    /**
     * synchronized keeps the read, create and save steps together for calls on one instance.
     * apply() updates the in-memory preferences at once, so the next call already finds the id.
     */
    @Override
    public synchronized Task<AppSetIdInfo> getAppSetIdInfo() {
        SharedPreferences preferences = context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
        String id = preferences.getString("app_set_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("app_set_id", id).apply();
        }
        return Tasks.forResult(new AppSetIdInfo(id, AppSetIdInfo.SCOPE_APP));
    }
}
