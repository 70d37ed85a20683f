package app.news;

import android.widget.ProgressBar;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melbenor.appmobi.api.ManagerAll;
import app.jobs.ListResponseCallback;

import app.jobs.MultiResponseCallback;

/**
 * Holds postsLiveData, which NewsFragment observes with NewsCallbacks.
 */
public final class PostsViewModel extends ViewModel {
    public final MutableLiveData postsLiveData;

    /**
     * The first request runs at construction with an empty query. A stored country code that fails
     * AppHelper.isCountryCode is replaced by "US".
     */
    public PostsViewModel() {
        this.postsLiveData = new MutableLiveData();

        // First load (country-based, else fallback)
        String countryCode = com.melbenor.appmobi.AppHelper.defaultCountryCode();

        (com.melbenor.appmobi.AppHelper.isCountryCode(countryCode)
                ? ManagerAll
                        .getInstance()
                        .getLastPost(countryCode, "")
                : ManagerAll
                        .getInstance()
                        .getLastPost("US", ""))
                .enqueue(
                        new ListResponseCallback(4, this)
                );
    }

    /**
     * Later reloads use the caller's country and query. The progress bar goes to the response
     * callback together with this view model.
     */
    public final void loadPosts(String countryCode, String query, ProgressBar progress) {
        ManagerAll.getInstance()
                .getLastPost(countryCode, query)
                .enqueue(new MultiResponseCallback(this, 4, progress));
    }
}
