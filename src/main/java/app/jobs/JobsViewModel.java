/*
 * Holds the jobs list LiveData and sends the post requests as Retrofit calls, which run
 * asynchronously and report to callback classes.
 */
package app.jobs;

import android.widget.ProgressBar;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melbenor.appmobi.api.ManagerAll;

import logging.DebugLogger;

import retrofit2.Call;

public final class JobsViewModel extends ViewModel {

    public final MutableLiveData postsLiveData;

    /**
     * As soon as the view model is created it requests page 1 with no category, for the saved
     * country, or for US when that code is not valid, so the list can load before the spinner
     * fires.
     */
    public JobsViewModel() {
        postsLiveData = new MutableLiveData();
        String countryCode = com.melbenor.appmobi.AppHelper.defaultCountryCode();
        (com.melbenor.appmobi.AppHelper.isCountryCode(countryCode) ? ManagerAll.getInstance().getLastAllPost(countryCode, 1, "") : ManagerAll.getInstance().getLastAllPost("US", 1, "")).enqueue(new ListResponseCallback(2, this));
    }

    public final void loadPosts(int pageNumber, String countryCode, String category, ProgressBar bar) {
        DebugLogger.debug(countryCode);
        Call call = ManagerAll.getInstance().getLastAllPost(countryCode, pageNumber, category);
        DebugLogger.debug();
        // Every call enqueues a separate request with the caller's progress bar attached to its
        // callback.
        call.enqueue(new MultiResponseCallback(this, 3, bar));
    }
}
