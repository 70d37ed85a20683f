/*
 * Links an interstitial load to one screen's waiting step. On load it sets an ActionTask as the
 * ad's full-screen callback, stores the ad on the owner and shows it. On failure it runs a new
 * ActionTask straight through its failed-show path. kind selects both the owner cast and the
 * ActionTask kind, so the owner passed in must match kind.
 */
package app.jobs;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.news.NewsFragment;

import com.melbenor.appmobi.ui.activitys.SplashActivity;
import com.melbenor.appmobi.ui.activitys.info.InfoActivity;
import com.melbenor.appmobi.ui.activitys.main.MainActivity;
import com.melbenor.appmobi.ui.fragments.detailsearch.DetailsSearchFragment;

import logging.DebugLogger;

/**
 * Load callback of an interstitial that stands before a step of one screen. kind fixes the
 * owner's type: 0 SplashActivity, 1 InfoActivity, 2 MainActivity, 3 DetailsSearchFragment, any
 * other NewsFragment. A loaded ad is kept on the owner and shown; ActionTask then runs the step
 * when the ad closes. When no ad loads, the step runs at once.
 */
public final class ComboSpinnerAction extends InterstitialAdLoadCallback {
    public final int kind;
    /**
     * Cast to the type that kind names; a mismatch throws ClassCastException when the ad loads.
     */
    public final Object owner;

    public ComboSpinnerAction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * The ActionTask kind that runs this owner's step.
     */
    private int actionKind() {
        // Example: kind 3 (DetailsSearchFragment) maps to ActionTask 9, and any kind not listed
        // maps to 13, as NewsFragment does.
        switch (kind) {
            case 0: return 3;
            case 1: return 4;
            case 2: return 5;
            case 3: return 9;
            default: return 13;
        }
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd ad) {
        DebugLogger.trace();
        // The callback is set before show, so the ad's close and failure events reach ActionTask.
        ad.setFullScreenContentCallback(new ActionTask(this, actionKind()));
        switch (kind) {
            case 0:
                ((SplashActivity) owner).interstitialAd = ad;
                ad.show((SplashActivity) owner);
                return;
            case 1:
                ((InfoActivity) owner).interstitialAd = ad;
                ad.show((InfoActivity) owner);
                return;
            case 2:
                ((MainActivity) owner).interstitialAd = ad;
                ad.show((MainActivity) owner);
                return;
            case 3:
                ((DetailsSearchFragment) owner).interstitialAd = ad;
                // A fragment owner shows the ad on its host activity; requireActivity throws if
                // the fragment is no longer attached by then.
                ad.show(((DetailsSearchFragment) owner).requireActivity());
                return;
            default:
                ((NewsFragment) owner).interstitialAd = ad;
                ad.show(((NewsFragment) owner).requireActivity());
        }
    }

    /**
     * Without an ad the waiting step runs as it would after a failed show.
     */
    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        DebugLogger.trace(error.getMessage());
        // The ActionTask receives this callback, just as it does after a load, so it reaches the
        // owner the same way.
        new ActionTask(this, actionKind()).onAdFailedToShowFullScreenContent(error);
    }
}
