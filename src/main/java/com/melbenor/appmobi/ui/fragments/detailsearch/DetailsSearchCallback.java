/*
 * Receives the result of loading an interstitial ad, with kind choosing what happens next. For
 * kinds 0 and 1 the target is a DetailsSearchFragment. On success the ad is stored on that
 * fragment and shown, with a full-screen callback of code 10 or 11. On failure the stored ad is
 * cleared, the search runs straight away, and the matching search button is enabled again. Any
 * other kind passes the result to the target cast to fd0.
 */
package com.melbenor.appmobi.ui.fragments.detailsearch;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.google.android.gms.internal.ads.fd0;

import app.jobs.ActionTask;
import app.jobs.SearchSession;

import logging.DebugLogger;

import com.google.android.gms.ads.LoadAdError;

public final class DetailsSearchCallback extends InterstitialAdLoadCallback {

    /**
     * Kind 0 goes with the general search button and a SearchSession, kind 1 with the company
     * search button and searchCompanies; any other kind means the target is an fd0.
     */
    public final int kind;
    public final Object target;

    /**
     * The value and key are passed on unchanged to whichever search or fd0 call the kind selects.
     */
    public final String value;
    public final String key;

    public DetailsSearchCallback(int kind, Object target, String value, String key) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.key = key;
    }

    @Override
    public final void onAdLoaded(InterstitialAd loadedAd) {

        switch (kind){
            case 0:
            case 1:{
                showAd(loadedAd);
                break;
            }
            default:{
                ((fd0)target).Y3(loadedAd,value, key);
                break;
            }
        }

    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (kind){
            default:{
                ((fd0)target).d4(
                        fd0.c4(error), key
                );
                break;
            }
            case 1:{
                DebugLogger.trace();
                DetailsSearchFragment detailsSearchFragment = ((DetailsSearchFragment)target);
                // The stored ad is cleared so the fragment keeps no reference to an ad that failed
                // to load. The search then runs without it, and enabling and focusing the button
                // lets the user try again.
                detailsSearchFragment.interstitialAd = null;
                DetailsSearchFragment.searchCompanies(detailsSearchFragment,value,key);
                detailsSearchFragment.binding.searchCompanyButton.setEnabled(true);
                detailsSearchFragment.binding.searchCompanyButton.setFocusable(true);
                break;
            }
            case 0:{
                DebugLogger.trace();
                DetailsSearchFragment detailsSearchFragment = ((DetailsSearchFragment)target);
                detailsSearchFragment.interstitialAd = null;
                // The value is passed as both the first and fourth argument, and the new
                // SearchSession is not kept here.
                new SearchSession(detailsSearchFragment.activity, value ,key , value, detailsSearchFragment.binding.waitingProgress);
                detailsSearchFragment.binding.searchButton.setEnabled(true);
                detailsSearchFragment.binding.searchButton.setFocusable(true);
                break;
            }
        }
    }

    /**
     * The ad is stored on the fragment before its callback is set and it is shown. The ActionTask
     * gets this callback, with code 10 for kind 0 and 11 for any other kind. requireActivity
     * throws IllegalStateException if the fragment is no longer attached.
     */
    public final void showAd(InterstitialAd ad) {
        switch (kind){
            case 0:{
                DetailsSearchFragment fragment = (DetailsSearchFragment) target;
                fragment.interstitialAd = ad;
                fragment.interstitialAd.setFullScreenContentCallback(new ActionTask(this, 10));
                fragment.interstitialAd.show(fragment.requireActivity());
                DebugLogger.trace();
                break;
            }
            default:{
                DetailsSearchFragment fragment = (DetailsSearchFragment) target;
                fragment.interstitialAd = ad;
                fragment.interstitialAd.setFullScreenContentCallback(new ActionTask(this, 11));
                fragment.interstitialAd.show(fragment.requireActivity());
                DebugLogger.trace();
                break;
            }
        }
    }
}
