/*
 * Carries one deferred UI action through the lifecycle of a full-screen ad. kind, fixed at
 * construction, picks both the concrete type that argument is cast to and the action to run. When
 * the ad is shown, the matching owner's interstitialAd field is set to null. When the ad is
 * dismissed or fails to show, the same action runs, so the user reaches the next screen, list or
 * search whether or not the ad appears. Kinds 0 to 12 each have their own case, and every other
 * value falls to the default, a news reload.
 */
package app.jobs;

import android.widget.CheckBox;
import android.widget.ProgressBar;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import app.company.CompanySearchController;
import course.CourseLoader;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import logging.DebugLogger;
import app.news.NewsFragment;
import detail.PostDetailNavigator;
import app.signin.api.AppUtils;

import com.melbenor.appmobi.models.PostsItem;
import com.melbenor.appmobi.models.companysearch.HitsItem;
import com.melbenor.appmobi.ui.activitys.SplashActivity;
import com.melbenor.appmobi.ui.activitys.info.InfoActivity;
import com.melbenor.appmobi.ui.activitys.main.MainActivity;
import com.melbenor.appmobi.ui.fragments.detailsearch.DetailsSearchCallback;
import com.melbenor.appmobi.ui.fragments.detailsearch.DetailsSearchFragment;

// Runs the action that waited on a full-screen ad, whether the ad was dismissed or failed to show.
public final class ActionTask extends FullScreenContentCallback {

    /**
     * Selects the branch in all three callbacks. It must agree with the runtime type of argument,
     * or the cast in the chosen branch throws ClassCastException; a negative or too-large value is
     * not rejected and lands in the default branch.
     */
    public final int kind;
    /**
     * Holds the owner and payload for the action. Each branch casts it before reading fields:
     * ClearAndApply for kinds 0, 1, 2, 6 and 12; ComboSpinnerAction for 3, 4, 5, 9 and the
     * default; JobsAdCallback for 7 and 8; DetailsSearchCallback for 10 and 11.
     */
    public final InterstitialAdLoadCallback argument;

    /**
     * No checks are made here, so a null argument or a kind that does not match its type fails
     * only when an ad callback fires.
     */
    public ActionTask(InterstitialAdLoadCallback argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }


    /**
     * Runs the waiting action once the ad closes. onAdFailedToShowFullScreenContent repeats the same branch for each
     * kind, so both switches must be changed together.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
     // Each case returns right after its action, so exactly one action runs per dismissal; the
     // trace call always comes before the action.
     switch(kind) {

        // Kind 0 passes the company search hit from the payload to the controller's
        // onCompanySelected.
        case 0:
            {
                AppUtils.logTrace();
                ((CompanySearchController) ((ClearAndApply) argument).target).onCompanySelected(((HitsItem) ((ClearAndApply) argument).payload));
                return;

            }

        // Kind 1 casts the payload to String before onItemSelected, so a payload of any other type
        // fails here with ClassCastException.
        case 1:
            {
                AppUtils.logTrace();
                ((CourseLoader) ((ClearAndApply) argument).target).onItemSelected(((String) ((ClearAndApply) argument).payload));
                return;

            }

        // Kind 2 uses the HitsItem from the models package, not the companysearch HitsItem
        // imported for kind 0; the two share a simple name, hence the full qualification.
        case 2:
            {
                AppUtils.logTrace();
                ((SearchSession) ((ClearAndApply) argument).target).loadDetail((((com.melbenor.appmobi.models.HitsItem) ((ClearAndApply) argument).payload)));
                return;

            }

        // Kinds 3 to 5 carry no payload: only the owning activity is read, and a static helper on
        // that activity performs the navigation or button reset.
        case 3:
            {
                DebugLogger.trace();
                SplashActivity.navigateToNext((SplashActivity) ((ComboSpinnerAction) argument).owner);
                return;

            }

        case 4:
            {
                DebugLogger.trace();
 InfoActivity.openMainActivity((InfoActivity) ((ComboSpinnerAction) argument).owner);
                return;

            }

        case 5:
            {
                DebugLogger.trace();
 MainActivity.resetEasyJobButton((MainActivity) ((ComboSpinnerAction) argument).owner);
                return;

            }

        // The PostDetailNavigator instance is discarded, so this action relies entirely on what
        // its constructor does with the activity and post.
        case 6:
            {
                AppUtils.logTrace();
                new PostDetailNavigator(((JobsFragment) ((ClearAndApply) argument).target).activity, (PostsItem) ((ClearAndApply) argument).payload);
                return;

            }

        case 7:
            {
                AppUtils.logTrace();
                // The third loadPosts argument is the profile position only when
                // siteCheckboxSecond is ticked and both the profile and its position are non-null;
                // otherwise an empty string is sent. The && chain short-circuits, so getPosition
                // is never called on a null profile. With the box unticked the result is "" even
                // if a position exists.
                final JobsFragment fragment = ((JobsAdCallback) argument).fragment;
                // The pre-increment writes the new page into the fragment before the request, so
                // with pageNumber 3 the call asks for page 4 and pageNumber stays 4 even if that
                // load later fails.
                fragment.viewModel.loadPosts(++fragment.pageNumber, ((JobsAdCallback) argument).fragment.countryCode,
                ((CheckBox) ((JobsAdCallback) argument).fragment.binding.siteCheckboxSecond).isChecked() && ((JobsAdCallback) argument).fragment.jobTitleFilter.getProfile() != null && ((JobsAdCallback) argument).fragment.jobTitleFilter.getProfile().getPosition() != null ? ((JobsAdCallback) argument).fragment.jobTitleFilter.getProfile().getPosition() : "",
                (ProgressBar) ((JobsAdCallback) argument).fragment.binding.allNewsProgressBar);
                return;

            }

        // Kind 8 matches kind 7 except that pageNumber is passed unchanged, so page 3 is requested
        // again as page 3; the position filter rule is identical.
        case 8:
            {
                AppUtils.logTrace();
                ((JobsAdCallback) argument).fragment.viewModel.loadPosts(((JobsAdCallback) argument).fragment.pageNumber, ((JobsAdCallback) argument).fragment.countryCode,
                ((CheckBox) ((JobsAdCallback) argument).fragment.binding.siteCheckboxSecond).isChecked() && ((JobsAdCallback) argument).fragment.jobTitleFilter.getProfile() != null && ((JobsAdCallback) argument).fragment.jobTitleFilter.getProfile().getPosition() != null ? ((JobsAdCallback) argument).fragment.jobTitleFilter.getProfile().getPosition() : "",
                (ProgressBar) ((JobsAdCallback) argument).fragment.binding.allNewsProgressBar);
                return;

            }

        // Kind 9 shows the search form of the DetailsSearchFragment held as the owner.
        case 9:
            {
                DebugLogger.trace();
 DetailsSearchFragment.showSearchForm((DetailsSearchFragment) ((ComboSpinnerAction) argument).owner);
                return;

            }

        case 10:
            {
                DebugLogger.trace();
                DetailsSearchFragment fragment = (DetailsSearchFragment) ((DetailsSearchCallback) argument).target;
 // The new SearchSession is not stored. The callback's value fills both the second and fourth
 // parameters and key the third; waitingProgress comes from this fragment's binding. If the
 // constructor throws, searchButton is left in whatever state it had.
 new SearchSession(fragment.activity, ((DetailsSearchCallback) argument).value, ((DetailsSearchCallback) argument).key, ((DetailsSearchCallback) argument).value, fragment.binding.waitingProgress);
                ((DetailsSearchFragment) ((DetailsSearchCallback) argument).target).binding.searchButton.setEnabled(true);
                ((DetailsSearchFragment) ((DetailsSearchCallback) argument).target).binding.searchButton.setFocusable(true);
                return;

            }

        case 11:
            {
                DebugLogger.trace();
 // Kind 11 passes value then key to the static searchCompanies, then enables searchCompanyButton;
 // as in kind 10, a throw in the search leaves the button as it was.
 DetailsSearchFragment.searchCompanies((DetailsSearchFragment) ((DetailsSearchCallback) argument).target, ((DetailsSearchCallback) argument).value, ((DetailsSearchCallback) argument).key);
                ((DetailsSearchFragment) ((DetailsSearchCallback) argument).target).binding.searchCompanyButton.setEnabled(true);
                ((DetailsSearchFragment) ((DetailsSearchCallback) argument).target).binding.searchCompanyButton.setFocusable(true);
                return;

            }

        // Kind 12 mirrors kind 6 for NewsFragment: the same navigator, built from the news
        // fragment's activity and the post payload.
        case 12:
            {
                AppUtils.logTrace();
                new PostDetailNavigator(((NewsFragment) ((ClearAndApply) argument).target).activity, (PostsItem) ((ClearAndApply) argument).payload);
                return;

            }

        // Reached by any kind outside 0 to 12, including negative values; the owner must then be a
        // NewsFragment.
        default:
  // The news reload keeps countryCode; the position filter follows the same rule as the jobs
  // kinds, with jobTitleFilter as the current selection.
  AppUtils.logTrace();
                         ((NewsFragment) ((ComboSpinnerAction) argument).owner).viewModel.loadPosts(((NewsFragment) ((ComboSpinnerAction) argument).owner).countryCode, ((CheckBox) ((NewsFragment) ((ComboSpinnerAction) argument).owner).binding.siteCheckbox).isChecked() && ((NewsFragment) ((ComboSpinnerAction) argument).owner).jobTitleFilter.getProfile() != null && ((NewsFragment) ((ComboSpinnerAction) argument).owner).jobTitleFilter.getProfile().getPosition() != null ? ((NewsFragment) ((ComboSpinnerAction) argument).owner).jobTitleFilter.getProfile().getPosition() : "", (ProgressBar) ((NewsFragment) ((ComboSpinnerAction) argument).owner).binding.newLoadingProgressBar);
     }
    }

    /**
     * Only clears the owner's ad reference and logs; the waiting action runs later, in
     * onAdDismissedFullScreenContent.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
     // The field to null follows the same kind-to-owner mapping as the other two switches, so a
     // new kind needs a case here too; without one it falls to the default and its owner is cast
     // to NewsFragment.
     switch(kind) {

        // Kinds 0 and 1 clear the controller or loader interstitialAd; kinds 3 and 4 the activity
        // interstitialAd.
        case 0:
            {
                ((CompanySearchController) ((ClearAndApply) argument).target).interstitialAd = null;
                AppUtils.logTrace();
                return;

            }

        case 1:
            {
                ((CourseLoader) ((ClearAndApply) argument).target).interstitialAd = null;
                AppUtils.logTrace();
                return;

            }

        // For kind 2 the cleared field is SearchSession.interstitialAd, the session ad field.
        case 2:
            {
                ((SearchSession) ((ClearAndApply) argument).target).interstitialAd = null;
                AppUtils.logTrace();
                return;

            }

        case 3:
            {
                ((SplashActivity) ((ComboSpinnerAction) argument).owner).interstitialAd = null;
                DebugLogger.trace();
                return;

            }

        case 4:
            {
                ((InfoActivity) ((ComboSpinnerAction) argument).owner).interstitialAd = null;
                DebugLogger.trace();
                return;

            }

        // Kind 5 clears MainActivity's field. Kinds 6 to 8 clear JobsFragment's field, reached
        // through target for kind 6 and through fragment for kinds 7 and 8.
        case 5:
            {
                ((MainActivity) ((ComboSpinnerAction) argument).owner).interstitialAd = null;
                DebugLogger.trace();
                return;

            }

        case 6:
            {
                ((JobsFragment) ((ClearAndApply) argument).target).interstitialAd = null;
                AppUtils.logTrace();
                return;

            }

        case 7:
            ((JobsAdCallback) argument).fragment.interstitialAd = null;
            AppUtils.logTrace();
            return;

        case 8:
            ((JobsAdCallback) argument).fragment.interstitialAd = null;
            AppUtils.logTrace();
            return;

        // Kinds 9 to 11 all clear the same DetailsSearchFragment field, through owner for kind 9
        // and through target for kinds 10 and 11.
        case 9:
            {
                ((DetailsSearchFragment) ((ComboSpinnerAction) argument).owner).interstitialAd = null;
                DebugLogger.trace();
                return;

            }

        case 10:
            {
                ((DetailsSearchFragment) ((DetailsSearchCallback) argument).target).interstitialAd = null;
                DebugLogger.trace();
                return;

            }

        case 11:
            {
                ((DetailsSearchFragment) ((DetailsSearchCallback) argument).target).interstitialAd = null;
                DebugLogger.trace();
                return;

            }

        // Kind 12 and the default both clear NewsFragment.interstitialAd.
        case 12:
            ((NewsFragment) ((ClearAndApply) argument).target).interstitialAd = null;
            AppUtils.logTrace();
            return;

        default:
            ((NewsFragment) ((ComboSpinnerAction) argument).owner).interstitialAd = null;
            AppUtils.logTrace();
     }
    }

    /**
     * Mirrors onAdDismissedFullScreenContent branch for branch, so the waiting action still runs when the ad cannot
     * be shown.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
     // adError is never read, and interstitialAd is not cleared on this path; clearing happens
     // only in onAdShowedFullScreenContent.
     switch(kind) {

        case 0:
            {
                AppUtils.logTrace();
                ((CompanySearchController) ((ClearAndApply) argument).target).onCompanySelected(((HitsItem) ((ClearAndApply) argument).payload));
                return;

            }

        case 1:
            {
                AppUtils.logTrace();
                ((CourseLoader) ((ClearAndApply) argument).target).onItemSelected(((String) ((ClearAndApply) argument).payload));
                return;

            }

        // As on dismissal, the payload must be the models-package HitsItem, not the companysearch
        // one.
        case 2:
            {
                AppUtils.logTrace();
                ((SearchSession) ((ClearAndApply) argument).target).loadDetail((((com.melbenor.appmobi.models.HitsItem) ((ClearAndApply) argument).payload)));
                return;

            }

        case 3:
            {
                DebugLogger.trace();
                SplashActivity.navigateToNext((SplashActivity) ((ComboSpinnerAction) argument).owner);
                return;

            }

        case 4:
            {
                DebugLogger.trace();
 InfoActivity.openMainActivity((InfoActivity) ((ComboSpinnerAction) argument).owner);
                return;

            }

        case 5:
            {
                DebugLogger.trace();
 MainActivity.resetEasyJobButton((MainActivity) ((ComboSpinnerAction) argument).owner);
                return;

            }

        case 6:
            {
                AppUtils.logTrace();
                new PostDetailNavigator(((JobsFragment) ((ClearAndApply) argument).target).activity, (PostsItem) ((ClearAndApply) argument).payload);
                return;

            }

        // As in onAdDismissedFullScreenContent, pageNumber is incremented before the request.
        case 7:
            {
                AppUtils.logTrace();
                final JobsFragment fragment = ((JobsAdCallback) argument).fragment;
                fragment.viewModel.loadPosts(++fragment.pageNumber, ((JobsAdCallback) argument).fragment.countryCode,
                ((CheckBox) ((JobsAdCallback) argument).fragment.binding.siteCheckboxSecond).isChecked() && ((JobsAdCallback) argument).fragment.jobTitleFilter.getProfile() != null && ((JobsAdCallback) argument).fragment.jobTitleFilter.getProfile().getPosition() != null ? ((JobsAdCallback) argument).fragment.jobTitleFilter.getProfile().getPosition() : "",
                (ProgressBar) ((JobsAdCallback) argument).fragment.binding.allNewsProgressBar);
                return;

            }

        // Unlike kind 7, pageNumber is read without change, so a failed show requests the current
        // page again.
        case 8:
            {
                AppUtils.logTrace();
                ((JobsAdCallback) argument).fragment.viewModel.loadPosts(((JobsAdCallback) argument).fragment.pageNumber, ((JobsAdCallback) argument).fragment.countryCode,
                ((CheckBox) ((JobsAdCallback) argument).fragment.binding.siteCheckboxSecond).isChecked() && ((JobsAdCallback) argument).fragment.jobTitleFilter.getProfile() != null && ((JobsAdCallback) argument).fragment.jobTitleFilter.getProfile().getPosition() != null ? ((JobsAdCallback) argument).fragment.jobTitleFilter.getProfile().getPosition() : "",
                (ProgressBar) ((JobsAdCallback) argument).fragment.binding.allNewsProgressBar);
                return;

            }

        case 9:
            {
                DebugLogger.trace();
 DetailsSearchFragment.showSearchForm((DetailsSearchFragment) ((ComboSpinnerAction) argument).owner);
                return;

            }

        // As in onAdDismissedFullScreenContent, the search button is enabled again after the session is created.
        case 10:
            {
                DebugLogger.trace();
                DetailsSearchFragment fragment = (DetailsSearchFragment) ((DetailsSearchCallback) argument).target;
 new SearchSession(fragment.activity, ((DetailsSearchCallback) argument).value, ((DetailsSearchCallback) argument).key, ((DetailsSearchCallback) argument).value, fragment.binding.waitingProgress);
                ((DetailsSearchFragment) ((DetailsSearchCallback) argument).target).binding.searchButton.setEnabled(true);
                ((DetailsSearchFragment) ((DetailsSearchCallback) argument).target).binding.searchButton.setFocusable(true);
                return;

            }

        // searchCompanyButton is enabled again only after searchCompanies returns, the same order
        // as on dismissal.
        case 11:
            {
                DebugLogger.trace();
 DetailsSearchFragment.searchCompanies((DetailsSearchFragment) ((DetailsSearchCallback) argument).target, ((DetailsSearchCallback) argument).value, ((DetailsSearchCallback) argument).key);
                ((DetailsSearchFragment) ((DetailsSearchCallback) argument).target).binding.searchCompanyButton.setEnabled(true);
                ((DetailsSearchFragment) ((DetailsSearchCallback) argument).target).binding.searchCompanyButton.setFocusable(true);
                return;

            }

        // As in kind 6, the navigator instance is discarded once constructed.
        case 12:
            {
                AppUtils.logTrace();
                new PostDetailNavigator(((NewsFragment) ((ClearAndApply) argument).target).activity, (PostsItem) ((ClearAndApply) argument).payload);
                return;

            }

        // The default branch filters on NewsFragment's siteCheckbox, not the siteCheckboxSecond
        // that the jobs kinds check, and shows newLoadingProgressBar.
        default:
  AppUtils.logTrace();
                         ((NewsFragment) ((ComboSpinnerAction) argument).owner).viewModel.loadPosts(((NewsFragment) ((ComboSpinnerAction) argument).owner).countryCode, ((CheckBox) ((NewsFragment) ((ComboSpinnerAction) argument).owner).binding.siteCheckbox).isChecked() && ((NewsFragment) ((ComboSpinnerAction) argument).owner).jobTitleFilter.getProfile() != null && ((NewsFragment) ((ComboSpinnerAction) argument).owner).jobTitleFilter.getProfile().getPosition() != null ? ((NewsFragment) ((ComboSpinnerAction) argument).owner).jobTitleFilter.getProfile().getPosition() : "", (ProgressBar) ((NewsFragment) ((ComboSpinnerAction) argument).owner).binding.newLoadingProgressBar);
     }
    }
}
