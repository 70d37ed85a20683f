/*
 * Binds job search hits to rows that reuse ResultsAdapter's Row and its item_search_result layout,
 * and hands each tapped hit to a LoadMoreTask. The list is held by reference and counted on every
 * call, so hits added to it appear once the adapter is notified.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melbenor.appmobi.R;
import com.melbenor.appmobi.models.HitsItem;

import java.util.List;

import app.adapters.ResultsAdapter;
import paging.LoadMoreTask;

/**
 * Rows of the job search results: title, then company, location and age. A tap goes to the
 * session's selection handler, which loads the job's details.
 */
public final class SearchAdapter extends RecyclerView.Adapter<ResultsAdapter.Row> {
    public final FragmentActivity activity;
    public final List<HitsItem> hits;
    public final LoadMoreTask selectionHandler;

    public SearchAdapter(FragmentActivity activity, List<HitsItem> hits, LoadMoreTask selectionHandler) {
        this.activity = activity;
        this.hits = hits;
        this.selectionHandler = selectionHandler;
    }

    @Override
    public ResultsAdapter.Row onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ResultsAdapter.Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_result, parent, false));
    }

    @Override
    public void onBindViewHolder(ResultsAdapter.Row row, int position) {
        HitsItem hit = hits.get(position);
        row.title.setText(hit.getTitle());
        // The format string's three arguments go in this order: company name, location, then
        // relative time.
        row.info.setText(activity.getString(R.string.search_hit_info, hit.getCompanyName(), hit.getLocation(), hit.getFormattedRelativeTime()));
        // The listener is set again on every bind, so a recycled row always hands over the hit it
        // now shows.
        row.itemView.setOnClickListener(v -> selectionHandler.onItemSelected(hit));
    }

    @Override
    public int getItemCount() {
        return hits.size();
    }
}
