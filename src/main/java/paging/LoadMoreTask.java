/*
 * Routes a tapped search result to one of three screens' handlers, sometimes behind an
 * interstitial ad. onItemSelected casts target and item to the types its kind expects and asks
 * AppUtils.tickThrottle whether an ad is due. It then either calls the handler directly, or loads
 * the ad with a ClearAndApply that carries the handler, a step code and the item.
 */
package paging;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.melbenor.appmobi.R;
import com.melbenor.appmobi.models.HitsItem;
import com.melbenor.appmobi.models.course.CourseMain;

import app.company.CompanySearchController;
import course.CourseLoader;
import app.jobs.ClearAndApply;
import app.jobs.SearchSession;
import app.signin.api.AppUtils;

/**
 * A tap on a result row; it loads no further page (SearchSession builds it with kind 3). kind fixes
 * the target and item: 0 CompanySearchController with a company hit, 1 CourseLoader with
 * a CourseMain, any other SearchSession with a search hit. When the throttle says so an
 * interstitial comes first and ClearAndApply runs the step after it; otherwise the step runs at
 * once.
 */
public final class LoadMoreTask {
    public final int kind;
    public final Object target;

    public LoadMoreTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onItemSelected(Object item) {
        switch (kind) {
            case 0: {
                CompanySearchController controller = (CompanySearchController) target;
                // The company hit type shares its simple name with the imported HitsItem, hence
                // the full name; an item of any other type throws ClassCastException.
                com.melbenor.appmobi.models.companysearch.HitsItem company = (com.melbenor.appmobi.models.companysearch.HitsItem) item;
                if (AppUtils.tickThrottle()) {
                    loadAd(controller.activity, new ClearAndApply(controller, 0, company));
                } else {
                    controller.onCompanySelected(company);
                }
                return;
            }
            case 1: {
                CourseLoader controller = (CourseLoader) target;
                String url = ((CourseMain) item).getCourseUrl();
                if (AppUtils.tickThrottle()) {
                    loadAd(controller.activity, new ClearAndApply(controller, 1, url));
                } else {
                    controller.onItemSelected(url);
                }
                return;
            }
            // Every kind other than 0 and 1, including 3, ends up here and hands ClearAndApply
            // step 2.
            default: {
                SearchSession session = (SearchSession) target;
                HitsItem hit = (HitsItem) item;
                if (AppUtils.tickThrottle()) {
                    loadAd(session.activity, new ClearAndApply(session, 2, hit));
                } else {
                    session.loadDetail(hit);
                }
            }
        }
    }

    /**
     * The progress bar goes up first because the ad loads asynchronously; the step is left to the
     * callback, which InterstitialAd.load calls when loading ends.
     */
    private static void loadAd(FragmentActivity activity, ClearAndApply callback) {
        AppUtils.showProgressBar(activity);
        InterstitialAd.load(activity, activity.getString(R.string.admob_inter_search_result),
                new AdRequest.Builder().build(), callback);
    }
}
