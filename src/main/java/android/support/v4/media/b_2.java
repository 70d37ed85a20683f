package android.support.v4.media;

import android.view.View;
import android.widget.ProgressBar;

/**
 * The view binding of alls_fragment and news_fragment, merged into one class by the shrinker.
 * Fields follow the layouts' ids in alphabetical order after the root w.
 * alls_fragment: x allNewsProgressBar, y allsRecyclerView, z loadMoreBtn, A locationLinearAll,
 * B locationSpinnerAll, C newsNullHintsSecond, D siteCheckboxSecond.
 * news_fragment: x locationLinear, y locationSpinner, z newLoadingProgressBar, A newsNullHints,
 * B newsRecyclerView, C newsTopHintText, D siteCheckbox.
 */
public final class b_2 {
    public final View w;
    public final View x;
    public final View y;
    public final View z;
    public final View A;
    public final View B;
    public final View C;
    public final View D;
    /**
     * The same views under the names ActionTask reads them by: the title checkbox, and the
     * progress bar (x in alls_fragment, z in news_fragment).
     */
    public final View filterCheckBox;
    public final View progressBar;

    public b_2(View w, View x, View y, View z, View A, View B, View C, View D) {
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
        this.filterCheckBox = D;
        this.progressBar = x instanceof ProgressBar ? x : z;
    }
}
