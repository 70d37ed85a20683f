/*
 * Reacts to posts delivered by the view model and to taps on single posts. A tap either starts
 * loading an interstitial ad, whose load callback receives the fragment and the post, or opens the
 * post detail at once, depending on AppUtils.tickThrottle. A non-empty list is put into the
 * recycler with a new layout manager and adapter, and the top hint shows how long ago the first
 * post was created. A null or empty result hides the recycler and shows the empty hint.
 */
package app.news;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.InfoScreen;

import com.melbenor.appmobi.R;
import com.melbenor.appmobi.models.Posts;
import com.melbenor.appmobi.models.PostsItem;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import detail.PostDetailNavigator;

import app.jobs.ClearAndApply;

import logging.DebugLogger;

import listeners.PostItemClickListener;

import app.signin.api.AppUtils;

import com.google.android.gms.ads.AdRequest;

/**
 * Serves as both the posts observer (onChanged) and the item click listener for NewsFragment. Every
 * callback reads views through the fragment's current binding.
 */
public final class NewsCallbacks implements Observer, PostItemClickListener {
    public final NewsFragment fragment;

    public NewsCallbacks(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPostClicked(PostsItem post) {

        // When this returns true, the post goes only to ClearAndApply with code 4, so opening it
        // then depends on that load callback.
        boolean isThrottled = AppUtils.tickThrottle();

        if (isThrottled) {
            // Shown on the ad host before the asynchronous ad load begins.
            AppUtils.showProgressBar(fragment.adHost);

            DebugLogger.debug();

            AdRequest request = new AdRequest.Builder().build();

            InterstitialAd.load(
                    fragment.adHost,
                    fragment.getString(R.string.admob_inter_id2),
                    request,
                    new ClearAndApply(fragment, 4, post)
            );
        } else {
            // The navigator instance is not kept; constructing it is the whole call.
            new PostDetailNavigator(fragment.activity, post);
        }
    }

    @Override
    public void onChanged(Object data) {
        // The cast assumes postsLiveData only carries Posts; any other value throws
        // ClassCastException here.
        Posts posts = (Posts) data;

        // A null response and an empty list end the same way: the list is hidden and the empty
        // hint newsNullHints is shown.
        if (posts != null) {
            boolean hasPosts = !posts.getPosts().isEmpty();
            if (hasPosts) {
                RecyclerView recycler = (RecyclerView) fragment.binding.newsRecyclerView;
                recycler.setVisibility(View.VISIBLE);
                ((TextView) fragment.binding.newsNullHints).setVisibility(View.GONE);

                recycler.setLayoutManager(new LinearLayoutManager(fragment.context));
                // Item taps go to fragment.callbacks, which is a different NewsCallbacks instance
                // from the one registered as observer; both wrap the same fragment, so they behave
                // alike.
                InfoScreen adapter = new InfoScreen(
                        fragment.context,
                        posts.getPosts(),
                        fragment.callbacks,
                        fragment.itemSpacing,
                        fragment.countryName
                );
                ((RecyclerView) fragment.binding.newsRecyclerView).setAdapter(adapter);

                // Index 0 cannot be out of range because hasPosts was checked first; the hint text
                // is AppHelper.timeAgo applied to that first post's creation time.
                String createdAt = ((PostsItem) posts.getPosts().get(0)).getCreatedAt();
                ((TextView) fragment.binding.newsTopHintText).setText(com.melbenor.appmobi.AppHelper.timeAgo(fragment.context, createdAt));
            } else {
                ((RecyclerView) fragment.binding.newsRecyclerView).setVisibility(View.GONE);
                ((TextView) fragment.binding.newsNullHints).setVisibility(View.VISIBLE);
            }
        } else {
            ((RecyclerView) fragment.binding.newsRecyclerView).setVisibility(View.GONE);
            ((TextView) fragment.binding.newsNullHints).setVisibility(View.VISIBLE);
        }
    }
}
