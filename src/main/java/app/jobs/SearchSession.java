/*
 * Holds one search's inputs and state, and starts the first search page as soon as it is built.
 * The constructor shows the search spinner and enqueues a request with the keyword lowercased and
 * page 1. loadDetail fetches the details for one hit. Its fields are read and updated by the
 * callbacks and listeners that receive it.
 */
package app.jobs;

import android.view.View;
import android.widget.ProgressBar;

import com.melbenor.appmobi.api.ManagerAll;
import com.melbenor.appmobi.models.HitsItem;
import com.melbenor.appmobi.models.NewSearch;

import adapter.SearchAdapter;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import androidx.fragment.app.FragmentActivity;
import paging.LoadMoreTask;
import text.StringHelper;

public final class SearchSession {
    public final FragmentActivity activity;
    public int lastVisiblePosition;
    public final String location;
    public final String category;
    public final String keyword;
    public int pageNumber;
    public NewSearch searchResult;
    public SearchAdapter adapter;
    public final ProgressBar searchProgress;
    public ProgressBar detailProgress;
    public InterstitialAd interstitialAd;
    public final LoadMoreTask selectionHandler;

    public SearchSession(FragmentActivity ctx, String loc, String cat, String kw, ProgressBar pb) {
        this.lastVisiblePosition = 0;

        this.pageNumber = 1;

        // The load-more handler is created with selector 3 and this session before the other
        // fields are set.
        this.selectionHandler = new LoadMoreTask(3, this);

        this.activity   = ctx;
        this.location   = loc;
        this.category   = cat;
        this.keyword    = kw;
        this.searchProgress = pb;
        pb.setVisibility(View.VISIBLE);
        ManagerAll.getInstance().newSearch(cat, loc, kw.toLowerCase(), StringHelper.append(new StringBuilder(), this.pageNumber, ""))
                .enqueue(new SearchCallback(this, 0));
    }

    public final void loadDetail(HitsItem hit) {
        // The constructor does not set detailProgress, so it must be assigned before this call.
        this.detailProgress.setVisibility(View.VISIBLE);
        ManagerAll.getInstance().newDetails(hit.getId(), this.keyword.toLowerCase())
                .enqueue(new SearchCallback(this, 1));
    }
}
