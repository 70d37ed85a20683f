/*
 * Handles a Retrofit response according to kind. For the posts loads it pushes the body into the
 * view model's LiveData. For the company search it hides the fragment's waiting bar and then
 * either opens a CompanySearchController or shows an error. target's type must match kind, since
 * every branch casts it.
 */
package app.jobs;

import android.view.View;

import com.melbenor.appmobi.R;
import com.melbenor.appmobi.models.Posts;
import com.melbenor.appmobi.models.companysearch.CompanySearch;
import com.melbenor.appmobi.ui.fragments.detailsearch.DetailsSearchFragment;

import app.company.CompanySearchController;
import app.news.PostsViewModel;
import logging.DebugLogger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's Retrofit callback with a kind: 2 JobsViewModel's first posts load, 3 the company search
 * of a DetailsSearchFragment, any other PostsViewModel's first posts load. The view models get the
 * body as it is, an empty one included.
 */
public final class ListResponseCallback implements Callback {
    public final int kind;
    public final Object target;

    public ListResponseCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (kind) {
            case 2:
                ((JobsViewModel) target).postsLiveData.setValue((Posts) response.body());
                return;
            case 3: {
                DetailsSearchFragment fragment = (DetailsSearchFragment) target;
                // Hidden first, so the bar goes away whether the list opens or the error shows.
                fragment.binding.waitingProgress.setVisibility(View.INVISIBLE);
                CompanySearch search = (CompanySearch) response.body();
                // Only a non-empty company list opens; anything else shows the no-data message.
                if (response.isSuccessful() && search != null && search.getHits() != null && !search.getHits().isEmpty()) {
                    // The controller opens its own dialog in its constructor, so no reference to
                    // it is kept.
                    new CompanySearchController(fragment.activity, search.getHits());
                } else {
                    DebugLogger.debug(response.toString());
                    com.melbenor.appmobi.AppHelper.showError(fragment.context, fragment.context.getString(R.string.error_null_data));
                }
                return;
            }
            default:
                ((PostsViewModel) target).postsLiveData.setValue((Posts) response.body());
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // For the posts kinds a failure is only logged, and the LiveData keeps its last value.
        DebugLogger.debug(t.getMessage());
        if (kind == 3) {
            DetailsSearchFragment fragment = (DetailsSearchFragment) target;
            fragment.binding.waitingProgress.setVisibility(View.INVISIBLE);
            // A failed request shows the same no-data message as an empty result.
            com.melbenor.appmobi.AppHelper.showError(fragment.context, fragment.context.getString(R.string.error_null_data));
        }
    }
}
