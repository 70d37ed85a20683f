/*
 * Takes the calls of DetailsSearchCallback's default branch. Y3 and d4 have no effect.
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The target of DetailsSearchCallback's default branch, for kinds other than 0 and 1. The app
 * builds no such callback, so nothing here is reached.
 */
public final class fd0 {
    public final void Y3(InterstitialAd ad, String value, String key) {
    }

    public final void d4(Object error, String key) {
    }

    /**
     * Returns the LoadAdError as given, typed as Object, so d4 can accept it.
     */
    public static Object c4(LoadAdError error) {
        return error;
    }
}
