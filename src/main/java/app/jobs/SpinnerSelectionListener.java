/*
 * Handles a country pick in the spinner of the jobs screen (kind 0) or the news screen (any other
 * kind). It turns the chosen display name back into a country code, stores the code and name on
 * the fragment, shows the progress bar and reloads the posts. The category comes from the
 * job-title checkbox. The fragment's adCounter decides whether the reload runs at once or waits
 * for an interstitial load handled by a callback class.
 */
package app.jobs;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import com.melbenor.appmobi.R;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.List;

import logging.DebugLogger;

import app.news.NewsFragment;

import com.google.android.gms.ads.AdRequest;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    /**
     * The list the spinner shows, so position indexes both; its items are cast to String display
     * names.
     */
    public final List items;

    /**
     * Cast per kind to JobsFragment or NewsFragment; the wrong type throws ClassCastException.
     */
    public final Fragment fragment;

    public final int kind;

    public SpinnerSelectionListener(Fragment fragment, List items, int kind) {
        this.fragment = fragment;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        switch (kind) {
            case 0:
                DebugLogger.debug(items.get(position));
                JobsFragment fragment = (JobsFragment) this.fragment;
                ((ProgressBar) fragment.binding.allNewsProgressBar).setVisibility(View.VISIBLE);
                fragment.countryCode = com.melbenor.appmobi.AppHelper.countryCode(fragment.context, (String) items.get(position));
                // countryName is derived from the resolved code rather than copied from the picked
                // item.
                fragment.countryName = com.melbenor.appmobi.AppHelper.countryName(fragment.context, fragment.countryCode);
                // The first pick reloads directly and bumps adCounter. Every later pick shows an
                // interstitial first, and JobsAdCallback kind 1 then loads the posts.
                if (fragment.adCounter >= 1) {
                    DebugLogger.debug();

                    AdRequest request = new AdRequest.Builder().build();

                    InterstitialAd.load(fragment.adHost, fragment.getString(R.string.admob_inter_id2), request, new JobsAdCallback(fragment, 1));
                } else {
                    // Incremented before loading, so every later selection takes the ad path.
                    fragment.adCounter++;
                    // Example: with the checkbox checked and a position set, that position is
                    // sent; unchecked sends an empty string even when a position exists.
                    // pageNumber is passed as it is, not reset to 1.
                    fragment.viewModel.loadPosts(fragment.pageNumber, fragment.countryCode, ((CheckBox) fragment.binding.siteCheckboxSecond).isChecked() && fragment.jobTitleFilter.getProfile() != null && fragment.jobTitleFilter.getProfile().getPosition() != null ? fragment.jobTitleFilter.getProfile().getPosition() : "", (ProgressBar) fragment.binding.allNewsProgressBar);
                }
                break;
            default:
                DebugLogger.debug(items.get(position));
                NewsFragment newsFragment = (NewsFragment) this.fragment;
                newsFragment.countryCode = com.melbenor.appmobi.AppHelper.countryCode(newsFragment.context, (String) items.get(position));
                newsFragment.countryName = com.melbenor.appmobi.AppHelper.countryName(newsFragment.context, newsFragment.countryCode);
                ((ProgressBar) newsFragment.binding.newLoadingProgressBar).setVisibility(View.VISIBLE);
                // News uses the same gate, with adCounter as the counter.
                if (newsFragment.adCounter >= 1) {
                    DebugLogger.debug();

                    AdRequest request = new AdRequest.Builder().build();

                    InterstitialAd.load(newsFragment.adHost, newsFragment.getString(R.string.admob_inter_combo_box), request, new ComboSpinnerAction(4, newsFragment));
                } else {
                    newsFragment.adCounter++;
                    // The same category rule as the jobs branch, but reading the news screen's
                    // siteCheckbox.
                    newsFragment.viewModel.loadPosts(newsFragment.countryCode, ((CheckBox) newsFragment.binding.siteCheckbox).isChecked() && newsFragment.jobTitleFilter.getProfile() != null && newsFragment.jobTitleFilter.getProfile().getPosition() != null ? newsFragment.jobTitleFilter.getProfile().getPosition() : "", (ProgressBar) newsFragment.binding.newLoadingProgressBar);
                }
                break;
        }
    }

    /**
     * Nothing is reloaded when the selection is cleared; countryCode keeps its previous value.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
