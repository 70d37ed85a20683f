/*
 * Answers the Play in-app update check for SplashActivity. One class serves all three callbacks,
 * with kind deciding what a success means, and an update is launched through the activity's own
 * update manager and request code.
 */
package listeners;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.melbenor.appmobi.ui.activitys.SplashActivity;

import logging.DebugLogger;

/**
 * The splash screen's answers from the in-app update check. Kind 0 (on resume) carries on an
 * immediate update that was already started; kind 1 (the first answer) starts an immediate update
 * when one is available and allowed; kind 2 logs a failed check. Without an update the splash
 * simply stays usable.
 */
public final class InitListener implements OnSuccessListener<AppUpdateInfo>, OnFailureListener {
    public final SplashActivity activity;
    public final int kind;

    public InitListener(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(AppUpdateInfo info) {
        // Kind 0 resumes only an immediate update already in progress. Any other kind starts one
        // only when an update is available and the immediate type is allowed: UPDATE_AVAILABLE
        // with only flexible updates allowed starts nothing.
        boolean start = kind == 0
                ? info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                : info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE);
        if (start) {
            try {
                activity.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, activity.requestCode);
            } catch (IntentSender.SendIntentException e) {
                // An intent that cannot be sent is only logged, so the splash carries on as if
                // there were no update.
                DebugLogger.error(e);
            }
        }
    }

    @Override
    public final void onFailure(Exception e) {
        DebugLogger.error(e);
    }
}
