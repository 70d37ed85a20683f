/*
 * Runs on every scroll of a RecyclerView whose layout manager must be a LinearLayoutManager, since
 * it is cast without a check, and writes into the JobsFragment it was given while toggling that
 * fragment's bound button.
 */
package scroll;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.jobs.JobsFragment;

/**
 * Shows the all jobs list's load-more button only while the list is scrolled to its last row, and
 * keeps that row in the fragment's lastVisiblePosition so the next page opens there.
 */
public final class PaginationScrollListener extends RecyclerView.OnScrollListener {
    public final JobsFragment fragment;

    /**
     * The int is not used.
     */
    public PaginationScrollListener(int unused, JobsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recycler, int dx, int dy) {
        LinearLayoutManager lm = (LinearLayoutManager) recycler.getLayoutManager();
        int total = lm.getItemCount();
        int lastVis = lm.findLastVisibleItemPosition();
        // With 3 items and row 2 last visible, 2 + 1 >= 3 shows the button; an empty list always
        // hides it, whatever row is reported.
        if (total > 0 && lastVis + 1 >= total) {
            fragment.lastVisiblePosition = lastVis;
            ((AppCompatButton) fragment.binding.loadMoreBtn).setVisibility(View.VISIBLE);
            return;
        }
        ((AppCompatButton) fragment.binding.loadMoreBtn).setVisibility(View.GONE);
    }
}
