/*
 * Moves the search session, reached through the binder's owner, on by one page. It then requests
 * that page with the session's category, location and keyword.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melbenor.appmobi.api.ManagerAll;

import app.jobs.MultiResponseCallback;
import app.jobs.SearchCallback;
import app.jobs.SearchSession;
import app.jobs.ViewBinder;

/**
 * The "more" button of the job search results (kind 3): asks for the session's next page, which
 * MultiResponseCallback appends to the list shown in recycler.
 */
public final class AdapterClickListener implements View.OnClickListener {
    public final ViewBinder binder;
    public final int kind;
    public final RecyclerView recycler;

    public AdapterClickListener(ViewBinder binder, int kind, RecyclerView recycler) {
        this.binder = binder;
        this.kind = kind;
        this.recycler = recycler;
    }

    @Override
    public void onClick(View v) {
        // binder.owner must be a SearchCallback, or the cast throws. The session read through it
        // holds the paging state for the whole search.
        SearchSession session = ((SearchCallback) binder.owner).owner;
        // Incremented before the request, so a session on page 1 asks for page 2, and each further
        // tap moves on one more page.
        session.pageNumber++;
        // The keyword is lowercased for the request and must not be null.
        ManagerAll.getInstance().newSearch(session.category, session.location, session.keyword.toLowerCase(),
                String.valueOf(session.pageNumber)).enqueue(new MultiResponseCallback(session, 2, recycler));
    }
}
