package app.jobs;

import android.widget.CheckBox;
import android.widget.ProgressBar;

import app.jobs2.ActionTask;

import app.ads.ApiResponse;
import app.ads.BaseAdHelper;

import app.signin.api.AppUtils;

import v4.AdLoadResult;

// kind 0: opened by the load-more button; otherwise by a country selection
public final class AdLoadCallback extends BaseAdHelper {

    public final JobsFragment fragment;

    public final int kind;

    public AdLoadCallback(JobsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /**
     * Keeps the loaded ad on the fragment before presenting it. ActionTask gets 7 for load-more
     * and 8 for a country pick.
     */
    public final void attachAd(ApiResponse response) {
        switch (kind) {
            case 0:
                AppUtils.dismissProgressBar();
                fragment.interstitialAd = response;
                fragment.interstitialAd.setCallback(new ActionTask(this, 7));
                response.present(fragment.adHost);
                AppUtils.finishAdLoading();
                break;
            default:
                AppUtils.dismissProgressBar();
                fragment.interstitialAd = response;
                response.setCallback(new ActionTask(this, 8));
                response.present(fragment.adHost);
                AppUtils.finishAdLoading();
                break;
        }
    }

    @Override
    public final void onAdResult(AdLoadResult result) {
        String location = "";
        switch (kind) {
            case 0:
                AppUtils.dismissProgressBar();
                AppUtils.finishAdLoading();
                fragment.interstitialAd = null;
                // The increment happens before the request, so from page 1 the load-more fetch
                // asks for page 2.
                fragment.pageNumber++;
                fragment.viewModel.loadPosts(fragment.pageNumber, fragment.countryCode, ((CheckBox) fragment.binding.D).isChecked() && fragment.jobTitleFilter.current() != null && fragment.jobTitleFilter.current().getPosition() != null ? fragment.jobTitleFilter.current().getPosition() : location, (ProgressBar) fragment.binding.x);
                break;
            default:
                AppUtils.dismissProgressBar();
                AppUtils.finishAdLoading();
                fragment.interstitialAd = null;
                fragment.viewModel.loadPosts(fragment.pageNumber, fragment.countryCode, ((CheckBox) fragment.binding.D).isChecked() && fragment.jobTitleFilter.current() != null && fragment.jobTitleFilter.current().getPosition() != null ? fragment.jobTitleFilter.current().getPosition() : location, (ProgressBar) fragment.binding.x);
                break;
        }
    }

    @Override
    public final void onAdLoaded(Object ad) {
        // Both kinds hand over to attachAd. The cast requires the loaded object to be an
        // ApiResponse.
        switch (kind) {
            case 0:
                attachAd((ApiResponse) ad);
                break;
            default:
                attachAd((ApiResponse) ad);
                break;
        }
    }
}
