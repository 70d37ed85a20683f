package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the Google Mobile Ads SDK's interstitial (ads are a service that is not rebuilt
 * here). A load answers on the main thread: with an ad, or with loadError when a test has set
 * one. Showing the ad reports it shown and then, on the main thread, closed.
 */
public class InterstitialAd {
    public static LoadAdError loadError;

    private FullScreenContentCallback callback;

    private InterstitialAd() {
    }

    /**
     * The context, adUnitId and request are ignored; the SDK loads for that unit.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loadError != null) {
                loadCallback.onAdFailedToLoad(loadError);
            } else {
                loadCallback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * No ad is drawn, and only the shown and dismissed events ever fire.
     */
    public void show(Activity activity) {
        FullScreenContentCallback shown = callback;
        if (shown != null) {
            shown.onAdShowedFullScreenContent();
            new Handler(Looper.getMainLooper()).post(shown::onAdDismissedFullScreenContent);
        }
    }
}
