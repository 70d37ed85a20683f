/*
 * Handles the two SearchSession requests: selector 0 for the first search page, any other value
 * for a job's details. A usable search stores the result on the session and opens the full-screen
 * results dialog. A usable detail reply opens a JobDetailsPopup. Each outcome hides the matching
 * progress bar, except a successful search, which leaves it as it is.
 */
package app.jobs;

import android.view.View;

import com.melbenor.appmobi.R;
import com.melbenor.appmobi.models.NewDetails;
import com.melbenor.appmobi.models.NewSearch;

import app.popups.JobDetailsPopup;
import com.kongzue.dialogx.dialogs.CustomDialog;
import logging.DebugLogger;
import tracking.TrackerHolder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SearchCallback implements Callback {
    public final int selector;
    public final SearchSession owner;

    public SearchCallback(SearchSession owner, int selector) {
        this.selector = selector;
        this.owner    = owner;
    }

    @Override
    public void onResponse(Call call, Response resp) {
        switch (selector) {
            case 0: {
                SearchSession session = owner;
                // Requires a successful, non-null reply with at least one hit; anything else is
                // treated as no data.
                if (resp.isSuccessful() && resp.body() != null && ((NewSearch) resp.body()).getHits() != null && ((NewSearch) resp.body()).getHits().size() > 0) {
                    session.searchResult = (NewSearch) resp.body();
                    // The dialog binder receives this callback, through which it can reach the
                    // session.
                    CustomDialog.build(new ViewBinder(this, R.layout.custom_search_fullscreen, 2)).show();
                    return;
                }
                DebugLogger.debug(resp.toString());
                com.melbenor.appmobi.AppHelper.showError(session.activity, session.activity.getString(R.string.error_null_data));
                session.searchProgress.setVisibility(View.INVISIBLE);
                return;  }
            default: {
                SearchSession session = owner;
                // Detail replies need only success and a body; there is no hit check.
                if (!resp.isSuccessful() || resp.body() == null) {
                    DebugLogger.debug(resp.toString());
                    session.detailProgress.setVisibility(View.INVISIBLE);
                    return;
                }
                new JobDetailsPopup(session.activity, (NewDetails) resp.body());
                session.detailProgress.setVisibility(View.INVISIBLE);
                return;  }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (selector) {
            case 0: {
                SearchSession session = owner;
                com.melbenor.appmobi.AppHelper.showError(session.activity, session.activity.getString(R.string.error_null_data));
                session.searchProgress.setVisibility(View.INVISIBLE);
                return;  }
            default: {
                // A network failure on details is reported but shows no message, unlike the search
                // path.
                TrackerHolder.report();  // details request failed
                owner.detailProgress.setVisibility(View.INVISIBLE);
                return;  }
        }
    }
}
