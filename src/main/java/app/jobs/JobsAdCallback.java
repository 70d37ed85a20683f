/*
 * Handles the interstitial shown before the jobs fragment reloads its posts. A loaded ad is stored
 * on the fragment, given an ActionTask and shown on fragment.adHost. A failed load skips the ad
 * and loads the posts at once. Both paths first dismiss the progress bar and mark ad loading
 * finished through AppUtils. Only kind 0 moves on to the next page.
 */
package app.jobs;

import android.widget.CheckBox;
import android.widget.ProgressBar;


import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.signin.api.AppUtils;

import com.google.android.gms.ads.LoadAdError;

// kind 0: opened by the load-more button; otherwise by a country selection
public final class JobsAdCallback extends InterstitialAdLoadCallback {

    /**
     * The fragment whose ad field, page number, country, binding and view model both callbacks
     * use.
     */
    public final JobsFragment fragment;

    public final int kind;

    public JobsAdCallback(JobsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /**
     * Keeps the loaded ad on the fragment before presenting it. ActionTask gets 7 for load-more
     * and 8 for a country pick.
     */
    public final void attachAd(InterstitialAd response) {
        // The two branches differ only in the ActionTask kind. Kind 0 sets the callback through
        // the fragment field, which holds the same ad object.
        switch (kind) {
            case 0:
                AppUtils.dismissProgressBar();
                fragment.interstitialAd = response;
                fragment.interstitialAd.setFullScreenContentCallback(new ActionTask(this, 7));
                // show takes fragment.adHost as the activity that hosts the ad.
                response.show(fragment.adHost);
                AppUtils.finishAdLoading();
                break;
            default:
                AppUtils.dismissProgressBar();
                fragment.interstitialAd = response;
                response.setFullScreenContentCallback(new ActionTask(this, 8));
                response.show(fragment.adHost);
                AppUtils.finishAdLoading();
                break;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError result) {
        String location = "";
        switch (kind) {
            case 0:
                AppUtils.dismissProgressBar();
                AppUtils.finishAdLoading();
                // The ad field is cleared, so the fragment keeps no ad from a load that failed.
                fragment.interstitialAd = null;
                // The increment happens before the request, so from page 1 the load-more fetch
                // asks for page 2.
                fragment.pageNumber++;
                // The position filter is the profile's position only when the second site checkbox
                // is checked and both the profile and its position are non-null; otherwise
                // location is passed.
                fragment.viewModel.loadPosts(fragment.pageNumber, fragment.countryCode, ((CheckBox) fragment.binding.siteCheckboxSecond).isChecked() && fragment.jobTitleFilter.getProfile() != null && fragment.jobTitleFilter.getProfile().getPosition() != null ? fragment.jobTitleFilter.getProfile().getPosition() : location, (ProgressBar) fragment.binding.allNewsProgressBar);
                break;
            default:
                AppUtils.dismissProgressBar();
                AppUtils.finishAdLoading();
                fragment.interstitialAd = null;
                // Unlike kind 0, this reloads the current page number, for the country just
                // picked.
                fragment.viewModel.loadPosts(fragment.pageNumber, fragment.countryCode, ((CheckBox) fragment.binding.siteCheckboxSecond).isChecked() && fragment.jobTitleFilter.getProfile() != null && fragment.jobTitleFilter.getProfile().getPosition() != null ? fragment.jobTitleFilter.getProfile().getPosition() : location, (ProgressBar) fragment.binding.allNewsProgressBar);
                break;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        // Both kinds hand over to attachAd. The cast requires the loaded object to be an
        // ApiResponse.
        switch (kind) {
            case 0:
                attachAd((InterstitialAd) ad);
                break;
            default:
                attachAd((InterstitialAd) ad);
                break;
        }
    }
}
