/*
 * Ties the offline dialog's retry button to a full restart of the splash activity.
 */
package listeners;

import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.melbenor.appmobi.ui.activitys.SplashActivity;

/**
 * Retry button of the splash screen's offline dialog: it closes the dialog and creates the splash
 * again, which checks the connection again and either carries on or shows the dialog again.
 */
public final class RetryListener implements OnDialogButtonClickListener<MessageDialog> {
    public final SplashActivity activity;

    public RetryListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onClick(MessageDialog dialog, View view) {
        // recreate() rebuilds the activity, so every startup check in its creation runs again from
        // the beginning.
        activity.recreate();
        return false;
    }
}
