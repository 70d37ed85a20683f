/*
 * Renders the jobs LiveData into the fragment's RecyclerView and routes taps on its rows. Each
 * emission replaces the adapter with a new InfoScreen and scrolls back to the fragment's
 * lastVisiblePosition. Null or empty data hides the list and shows the empty hint instead.
 */
package app.jobs;

import android.view.View;
import android.widget.TextView;

import adapters.InfoScreen;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melbenor.appmobi.R;
import com.melbenor.appmobi.models.Posts;
import com.melbenor.appmobi.models.PostsItem;

import detail.PostDetailNavigator;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import listeners.PostItemClickListener;

import logging.DebugLogger;

import app.signin.api.AppUtils;

import com.google.android.gms.ads.AdRequest;

public final class PostsObserver implements Observer, PostItemClickListener {

    public final JobsFragment fragment;

    public PostsObserver(JobsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPostClicked(PostsItem postsItem) {
        // When tickThrottle() returns true an interstitial is shown first and ClearAndApply
        // receives the clicked post. Otherwise the detail screen opens directly.
        if (AppUtils.tickThrottle()) {
            // A progress indicator is shown on the host activity while the ad loads; ClearAndApply
            // kind 3 receives the load result.
            AppUtils.showProgressBar(fragment.adHost);

            DebugLogger.debug();

            AdRequest request = new AdRequest.Builder().build();

            InterstitialAd.load(fragment.adHost, fragment.getString(R.string.admob_inter_id2), request, new ClearAndApply(fragment, 3, postsItem));

        } else new PostDetailNavigator(fragment.activity, postsItem);
    }

    @Override
    public final void onChanged(Object obj) {
        // Cast without a check; postsLiveData is a raw MutableLiveData, so any other type posted
        // to it throws here.
        Posts posts = (Posts) obj;
        // A null value and an empty post list both fall through to the empty hint.
        if (posts != null) {
            // Non-empty: the list gets a new layout manager and adapter on every emission, with
            // postsObserver for taps, and is then scrolled to lastVisiblePosition.
            if (posts.getPosts().size() > 0) {
                ((RecyclerView) fragment.binding.allsRecyclerView).setVisibility(View.VISIBLE);
                ((TextView) fragment.binding.newsNullHintsSecond).setVisibility(View.GONE);
                ((RecyclerView) fragment.binding.allsRecyclerView).setLayoutManager(new LinearLayoutManager(fragment.context));
                ((RecyclerView) fragment.binding.allsRecyclerView).setAdapter(new InfoScreen(fragment.context, posts.getPosts(), fragment.postsObserver, fragment.itemSpacing, fragment.countryName));
                ((RecyclerView) fragment.binding.allsRecyclerView).setHasFixedSize(true);
                ((RecyclerView) fragment.binding.allsRecyclerView).scrollToPosition(fragment.lastVisiblePosition);
                // Returning here skips the empty-state lines below.
                return;
            }
        }
        ((TextView) fragment.binding.newsNullHintsSecond).setVisibility(View.VISIBLE);
        ((RecyclerView) fragment.binding.allsRecyclerView).setVisibility(View.GONE);
    }
}
