/*
 * Holds the splash screen's two interactive views.
 */
package common;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * View binding of layout/activity_splash: the go button and the waiting bar that SplashActivity
 * uses after binding.
 */
public final class ActivitySplashBinding {
    public final Button goShowBtn;
    public final ProgressBar waitingBar;

    /**
     * root and appName are accepted but not kept, so only the button and the bar can be reached.
     */
    public ActivitySplashBinding(LinearLayout root, TextView appName, Button goShowBtn, ProgressBar waitingBar) {
        this.goShowBtn = goShowBtn;
        this.waitingBar = waitingBar;
    }
}
