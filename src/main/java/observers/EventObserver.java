/*
 * One callback for every ads SDK initialisation in the app. It only logs, and with kind 1 the
 * entry reads "[ads initialized, 1]".
 */
package observers;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import logging.DebugLogger;

/**
 * Told when the ads SDK has initialised. The kind (0 the application, 1 the splash, 2 the all-jobs
 * tab, 4 the news tab) only tells the caller apart in the log.
 */
public final class EventObserver implements OnInitializationCompleteListener {
    public final int kind;

    public EventObserver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        // The status is never read, so every completion logs the same line.
        DebugLogger.debug("ads initialized", kind);
    }
}
