package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Play Core's in-app update manager (see AppUpdateManagerFactory): the calls the app
 * makes.
 */
public interface AppUpdateManager {
    /**
     * Play Core's interface declares more calls than these two.
     */
    Task<AppUpdateInfo> getAppUpdateInfo();

    boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException;
}
