package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the Google Mobile Ads SDK: initialising completes at once, on the main thread.
 * initializeCount tells how often the app asked.
 */
public final class MobileAds {
    public static int initializeCount;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialize(context, null);
    }

    /**
     * The context is unused, and no SDK work runs before the listener is posted.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initializeCount++;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
        }
    }
}
