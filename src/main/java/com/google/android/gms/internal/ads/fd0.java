package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The ads-library class that the shrinker merged into DetailsSearchCallback's default branch. The
 * app never builds that callback with a kind other than 0 or 1, so nothing here is reached; it only
 * types the branch.
 */
public final class fd0 {
    public final void Y3(InterstitialAd ad, String value, String key) {
    }

    public final void d4(Object error, String key) {
    }

    public static Object c4(LoadAdError error) {
        return error;
    }
}
