package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK: events of an ad shown over the whole screen. */
public abstract class FullScreenContentCallback {
    /**
     * Unlike the SDK, there are no impression or click events.
     */
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
