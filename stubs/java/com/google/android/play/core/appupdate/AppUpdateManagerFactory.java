package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Stand-in for Play Core's in-app update library (updates come from the Play Store, a service that
 * is not rebuilt here): the manager it creates always answers that no update is available, so no
 * update flow ever starts.
 */
public final class AppUpdateManagerFactory {
    private static AppUpdateManager instance;

    private AppUpdateManagerFactory() {
    }

    /** The manager is shared: it is created once, on first use. */
    public static synchronized AppUpdateManager create(Context context) {
        if (instance == null) {
            instance = newManager();
        }
        return instance;
    }

    private static AppUpdateManager newManager() {
        return new AppUpdateManager() {
            @Override
            public Task<AppUpdateInfo> getAppUpdateInfo() {
                return Tasks.forResult(new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE));
            }

            @Override
            public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode) {
                // Always false, ignoring every argument; Play Core returns true when it starts the
                // flow.
                return false;
            }
        };
    }
}
