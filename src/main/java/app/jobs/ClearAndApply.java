/*
 * Handles an interstitial ad load for one of five screens, chosen by kind. On success, attachAd
 * stores the ad on the target, hooks an ActionTask to its full-screen events and shows it. On
 * failure, the target's ad field is cleared and the action the ad would have come before runs at
 * once: loading a detail, opening a course or navigating to a post. In both paths the progress bar
 * is dismissed and a trace is logged.
 */
package app.jobs;

import com.melbenor.appmobi.models.PostsItem;
import com.melbenor.appmobi.models.companysearch.HitsItem;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import app.company.CompanySearchController;
import course.CourseLoader;
import detail.PostDetailNavigator;
import androidx.fragment.app.FragmentActivity;
import app.news.NewsFragment;
import app.signin.api.AppUtils;

/**
 * Ad callback whose target and payload types depend on kind: 0 CompanySearchController with a company
 * HitsItem, 1 CourseLoader with a URL String, 2 SearchSession with a search HitsItem, 3
 * JobsFragment with a PostsItem, any other NewsFragment with a PostsItem. A mismatched pair throws
 * ClassCastException on the first callback.
 */
public final class ClearAndApply extends InterstitialAdLoadCallback {
    /**
     * Fixed at construction; it decides how target and payload are cast in both callbacks.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public ClearAndApply(Object target, int kind, Object payload) {
        this.kind    = kind;
        this.target  = target;
        this.payload = payload;
    }

    @Override
    public final void onAdLoaded(InterstitialAd adResponse) {
        // Every kind goes to attachAd; the kind only matters inside it.
        switch (kind) {
            case 0: attachAd(adResponse); break;
            case 1: attachAd(adResponse); break;
            case 2: attachAd(adResponse); break;
            case 3: attachAd(adResponse); break;
            default: attachAd(adResponse); break;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError reason) {
        // Each branch falls back to the action the ad would have preceded, so the user still
        // reaches the content when no ad loads.
        switch (kind) {
            case 0: {
                AppUtils.dismissProgressBar();
                AppUtils.logTrace();
                CompanySearchController loader = (CompanySearchController) target;
                HitsItem hit = (HitsItem) payload;
                // The ad field is cleared before the detail load starts, so the target holds no ad
                // from this attempt.
                loader.interstitialAd = null;
                loader.loadDetail(hit);
                return;  }
            case 1: {
                AppUtils.dismissProgressBar();
                AppUtils.logTrace();
                CourseLoader loader = (CourseLoader) target;
                String url = (String) payload;
                loader.interstitialAd = null;
                // For kind 1 the payload is the course URL string itself.
                loader.openCourse(url);
                return;  }
            case 2: {
                AppUtils.dismissProgressBar();
                AppUtils.logTrace();
                SearchSession session = (SearchSession) target;
                // Kind 2 uses the search HitsItem type, a different class from the company
                // HitsItem of kind 0.
                com.melbenor.appmobi.models.HitsItem hit = (com.melbenor.appmobi.models.HitsItem) payload;
                session.interstitialAd = null;
                session.loadDetail(hit);
                return;  }
            case 3: {
                AppUtils.dismissProgressBar();
                AppUtils.logTrace();
                JobsFragment frag = (JobsFragment) target;
                frag.interstitialAd = null;
                PostsItem post = (PostsItem) payload;
                // Constructing the navigator is the whole action; the instance is not kept.
                new PostDetailNavigator(frag.activity, post);
                return;  }
            default: {
                AppUtils.dismissProgressBar();
                AppUtils.logTrace();
                NewsFragment frag = (NewsFragment) target;
                frag.interstitialAd = null;
                PostsItem post = (PostsItem) payload;
                new PostDetailNavigator(frag.activity, post);
                return;  }
        }
    }

    /**
     * Reached for every kind from onAdLoaded; it stores the ad on the target before showing it, so
     * the target holds the live ad while it is on screen.
     */
    public final void attachAd(InterstitialAd adResponse) {
        switch (kind) {
            case 0: {
                AppUtils.dismissProgressBar();
                CompanySearchController loader = (CompanySearchController) target;
                loader.interstitialAd = adResponse;
                // The ActionTask keeps a reference to this callback, so target and payload stay
                // reachable from the full-screen events; the second argument is a code passed as
                // is.
                adResponse.setFullScreenContentCallback(new ActionTask(ClearAndApply.this, 0));
                ((InterstitialAd) loader.interstitialAd).show((FragmentActivity) loader.activity);
                AppUtils.logTrace();
                return;  }
            case 1: {
                AppUtils.dismissProgressBar();
                CourseLoader loader = (CourseLoader) target;
                loader.interstitialAd = adResponse;
                adResponse.setFullScreenContentCallback(new ActionTask(ClearAndApply.this, 1));
                ((InterstitialAd) loader.interstitialAd).show((FragmentActivity) loader.activity);
                AppUtils.logTrace();
                return;  }
            case 2: {
                AppUtils.dismissProgressBar();
                SearchSession session = (SearchSession) target;
                session.interstitialAd = adResponse;
                adResponse.setFullScreenContentCallback(new ActionTask(ClearAndApply.this, 2));
                // SearchSession shows the ad on its activity field directly, without the
                // FragmentActivity cast used for kinds 0 and 1.
                session.interstitialAd.show(session.activity);
                AppUtils.logTrace();
                return;  }
            case 3: {
                AppUtils.dismissProgressBar();
                JobsFragment frag = (JobsFragment) target;
                frag.interstitialAd = adResponse;
                // The code given to ActionTask here is 6 rather than the kind value; kinds above 3
                // pass 12.
                adResponse.setFullScreenContentCallback(new ActionTask(ClearAndApply.this, 6));
                // The fragment kinds show the ad on adHost rather than on an activity field.
                frag.interstitialAd.show(frag.adHost);
                AppUtils.logTrace();
                return;  }
            default: {
                AppUtils.dismissProgressBar();
                NewsFragment frag = (NewsFragment) target;
                frag.interstitialAd = adResponse;
                adResponse.setFullScreenContentCallback(new ActionTask(ClearAndApply.this, 12));
                frag.interstitialAd.show(frag.adHost);
                AppUtils.logTrace();
                return;  }
        }
    }
}
