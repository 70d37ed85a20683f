/*
 * Holds the views of the news fragment, each typed as plain View.
 */
package com.melbenor.appmobi.databinding;

import android.view.View;

/**
 * The views of news_fragment, named after their ids.
 */
public final class NewsFragmentBinding {
    public final View root;
    public final View locationLinear;
    public final View locationSpinner;
    public final View newLoadingProgressBar;
    public final View newsNullHints;
    public final View newsRecyclerView;
    public final View newsTopHintText;
    public final View siteCheckbox;

    /**
     * All parameters share the type View, so the compiler can't catch an argument passed in the
     * wrong order. Fields need casting to their widget types before use.
     */
    public NewsFragmentBinding(View root, View locationLinear, View locationSpinner, View newLoadingProgressBar,
                               View newsNullHints, View newsRecyclerView, View newsTopHintText, View siteCheckbox) {
        this.root = root;
        this.locationLinear = locationLinear;
        this.locationSpinner = locationSpinner;
        this.newLoadingProgressBar = newLoadingProgressBar;
        this.newsNullHints = newsNullHints;
        this.newsRecyclerView = newsRecyclerView;
        this.newsTopHintText = newsTopHintText;
        this.siteCheckbox = siteCheckbox;
    }
}
