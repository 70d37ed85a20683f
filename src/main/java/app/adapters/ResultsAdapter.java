/*
 * One adapter serves three row kinds of the list dialog, chosen by mode. Each bind casts both the
 * item and the handler, so items and handler must match the mode. All modes share the Row holder
 * and the item_search_result layout; only the texts and the tap target differ.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melbenor.appmobi.R;
import com.melbenor.appmobi.models.companyjobs.HitsItem;
import com.melbenor.appmobi.models.course.CourseMain;

import java.util.List;

import app.jobs.StateHolder;
import paging.LoadMoreTask;

/**
 * Rows of the list dialog. mode 0: companies (name, locality) with a StateHolder, a tap picks the
 * company; mode 1: a company's jobs (title, location) with a StateHolder, a tap loads the job's
 * details; mode 2: courses (name, instructor) with a LoadMoreTask, a tap opens the course.
 */
public final class ResultsAdapter extends RecyclerView.Adapter<ResultsAdapter.Row> {
    public final AppCompatActivity activity;
    /**
     * A raw list whose elements are cast per mode at bind time, so a mismatch throws
     * ClassCastException then, not when the adapter is built.
     */
    public final List items;
    /**
     * A StateHolder for modes 0 and 1, a LoadMoreTask for any other mode.
     */
    public final Object handler;
    public final int mode;

    public ResultsAdapter(AppCompatActivity activity, List items, Object handler, int mode) {
        this.activity = activity;
        this.items = items;
        this.handler = handler;
        this.mode = mode;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_result, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        Object item = items.get(position);
        switch (mode) {
            case 0: {
                com.melbenor.appmobi.models.companysearch.HitsItem company = (com.melbenor.appmobi.models.companysearch.HitsItem) item;
                row.title.setText(company.getName());
                row.info.setText(company.getLocality());
                // Each tap makes a new LoadMoreTask of kind 0 around the holder's controller and
                // hands it the picked company.
                row.itemView.setOnClickListener(v -> new LoadMoreTask(0, ((StateHolder) handler).controller).onItemSelected(company));
                return;
            }
            case 1: {
                HitsItem job = (HitsItem) item;
                row.title.setText(job.getTitle());
                row.info.setText(job.getLocation());
                row.itemView.setOnClickListener(v -> ((StateHolder) handler).controller.onJobSelected(job));
                return;
            }
            // Any mode other than 0 and 1 ends up here and is treated as a course.
            default: {
                CourseMain course = (CourseMain) item;
                row.title.setText(course.getCourseName());
                row.info.setText(course.getInstructor());
                row.itemView.setOnClickListener(v -> ((LoadMoreTask) handler).onItemSelected(course));
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The shared row, a title and one info line; SearchAdapter uses it too.
     */
    public static final class Row extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView info;

        public Row(View view) {
            super(view);
            title = view.findViewById(R.id.resultTitleTxt);
            info = view.findViewById(R.id.resultInfoTxt);
        }
    }
}
