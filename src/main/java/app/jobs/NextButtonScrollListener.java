/*
 * Shows the next-page button only while the list is scrolled to its last item. It records that
 * item's position in the SearchSession, reached through the owning ViewBinder's SearchCallback.
 */
package app.jobs;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView.OnScrollListener;

public final class NextButtonScrollListener extends OnScrollListener {
    public final ViewBinder owner;
    public final Button nextButton;

    public NextButtonScrollListener(ViewBinder owner, Button nextButton) {
        this.owner      = owner;
        this.nextButton = nextButton;
    }

    @Override
    public final void onScrolled(RecyclerView recycler, int dx, int dy) {
        LinearLayoutManager lm = (LinearLayoutManager) recycler.getLayoutManager();
        int total   = lm.getItemCount();
        int lastVis = lm.findLastVisibleItemPosition();
        // With 30 items and the last visible at 29, 29 + 1 >= 30 marks the end; an empty list
        // never shows the button.
        boolean atEnd = lastVis + 1 >= total;
        if (total > 0 && atEnd) {
            SearchSession session = ((SearchCallback) owner.owner).owner;
            session.lastVisiblePosition = lastVis;
            nextButton.setVisibility(View.VISIBLE);
            return;
        }
        nextButton.setVisibility(View.GONE);
    }
}
