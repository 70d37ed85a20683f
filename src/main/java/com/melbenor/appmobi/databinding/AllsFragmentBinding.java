/*
 * Holds the views of the all-posts fragment for the code that inflates it, each typed as plain
 * View.
 */
package com.melbenor.appmobi.databinding;

import android.view.View;

/**
 * The views of alls_fragment, named after their ids.
 */
public final class AllsFragmentBinding {
    public final View root;
    public final View allNewsProgressBar;
    public final View allsRecyclerView;
    public final View loadMoreBtn;
    public final View locationLinearAll;
    public final View locationSpinnerAll;
    public final View newsNullHintsSecond;
    public final View siteCheckboxSecond;

    /**
     * Every parameter is a View, so a misordered argument compiles and binds the wrong view.
     * Callers cast each field to its real widget type.
     */
    public AllsFragmentBinding(View root, View allNewsProgressBar, View allsRecyclerView, View loadMoreBtn,
                               View locationLinearAll, View locationSpinnerAll, View newsNullHintsSecond,
                               View siteCheckboxSecond) {
        this.root = root;
        this.allNewsProgressBar = allNewsProgressBar;
        this.allsRecyclerView = allsRecyclerView;
        this.loadMoreBtn = loadMoreBtn;
        this.locationLinearAll = locationLinearAll;
        this.locationSpinnerAll = locationSpinnerAll;
        this.newsNullHintsSecond = newsNullHintsSecond;
        this.siteCheckboxSecond = siteCheckboxSecond;
    }
}
