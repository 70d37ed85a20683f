/*
 * Handles several Retrofit replies: the last two steps of the course chain, loading another page
 * of search hits, and loading job or news posts into LiveData. The course steps pass data along by
 * nesting. The selector-1 instance keeps the first response and its owner, then creates the
 * selector-0 instance with itself as owner and the second response as work. The final step can
 * therefore reach all three bodies and the CourseLoader.
 */
package app.jobs;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.melbenor.appmobi.R;
import com.melbenor.appmobi.models.HitsItem;
import com.melbenor.appmobi.models.NewSearch;
import com.melbenor.appmobi.models.Posts;
import com.melbenor.appmobi.models.course.CourseMain;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import course.CourseLoader;
import logging.DebugLogger;
import tracking.TrackerHolder;
import app.news.PostsViewModel;
import com.kongzue.dialogx.dialogs.CustomDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback whose owner and work depend on selector: 0 owner is the selector-1 callback
 * and work the second response; 1 owner is ChainedCallCallback and work the first response; 2
 * SearchSession and RecyclerView; 3 JobsViewModel and ProgressBar; other PostsViewModel and
 * ProgressBar.
 */
public final class MultiResponseCallback implements Callback {
    public final int selector;
    public final Object owner;
    public final Object work;

    public MultiResponseCallback(Object owner, int selector, Object work) {
        this.selector = selector;
        this.owner    = owner;
        this.work     = work;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (selector) {
            // Course failures only report to the tracker; the chain stops and no dialog appears.
            case 0: TrackerHolder.report();  // courses request failed
                return;
            case 1: TrackerHolder.report();  // courses request failed
                return;
            case 2: { // scroll-load failed
                // A failed page load is only logged, and the list stays as it was.
                DebugLogger.debug(t.getMessage());
                return;  }
            case 3: { // network failed
                DebugLogger.debug(t.getMessage());
                ((ProgressBar) work).setVisibility(View.GONE);
                return;  }
            default: { // network failed
                DebugLogger.debug(t.getMessage());
                ((ProgressBar) work).setVisibility(View.GONE);
                return;  }
        }
    }

    @Override
    public void onResponse(Call call, Response resp) {
        switch (selector) {
            case 0: {
                // Any unusable final reply drops the whole chain, even when both earlier replies
                // succeeded.
                if (!resp.isSuccessful() || resp.body() == null) { return; }
                MultiResponseCallback previous = (MultiResponseCallback) owner;
                // Each body is a Map whose values are mapped to one string field each; items at
                // the same index of the three lists are then paired into one course.
                List courseNames  = (List) ((Map) ((Response) previous.work).body()).values().stream().map(new CourseFieldSelector(0)).collect(Collectors.toList());
                List instructors  = (List) ((Map) ((Response) work).body()).values().stream().map(new CourseFieldSelector(1)).collect(Collectors.toList());
                List urls         = (List) ((Map) resp.body()).values().stream().map(new CourseFieldSelector(2)).collect(Collectors.toList());
                // Pairing stops at the shortest list: with 5 names, 4 instructors and 5 URLs, 4
                // courses are added.
                int limit = Math.min(Math.min(courseNames.size(), instructors.size()), urls.size());
                for (int i = 0; i < limit; i++) {
                    // CourseMain takes the name, then the URL, then the instructor.
                    CourseMain item = new CourseMain((String) courseNames.get(i), (String) urls.get(i), (String) instructors.get(i));
                    ((List) ((ChainedCallCallback) previous.owner).owner.courses).add(item);
                }
                CourseLoader loader = ((ChainedCallCallback) previous.owner).owner;
                // The course dialog opens only after the list is filled.
                CustomDialog.build(new ViewBinder(loader, R.layout.custom_find_course, 1)).show();
                return;  }
            case 1: {
                if (!resp.isSuccessful() || resp.body() == null) { return; }
                ((ChainedCallCallback) owner).urlCall.enqueue(new MultiResponseCallback(this, 0, resp));
                return;  }
            case 2: {
                // A failed or hit-less page is logged and leaves the list unchanged.
                if (!resp.isSuccessful() || resp.body() == null || ((NewSearch) resp.body()).getHits() == null || ((NewSearch) resp.body()).getHits().size() <= 0) {
                    DebugLogger.debug(resp.toString());
                    return;  }
                SearchSession session = (SearchSession) owner;
                List<HitsItem> existing = session.searchResult.getHits();
                List more = ((NewSearch) resp.body()).getHits();
                // New hits are appended to the existing list, which is then written back to
                // searchResult.
                existing.addAll(more);
                // The inserted range starts at the old size: 20 hits plus 10 new gives size 30 and
                // notifies positions 20 to 29. The list then scrolls to the item after the one
                // recorded when the next button appeared.
                session.searchResult.setHits(existing);
                ((RecyclerView) work).getAdapter().notifyItemRangeInserted(existing.size() - more.size(), more.size());
                ((RecyclerView) work).scrollToPosition(session.lastVisiblePosition + 1);
                return;  }
            case 3: {
                // Whether or not posts arrived, the body is posted as is, so observers may receive
                // null or an empty Posts.
                if (!resp.isSuccessful() || resp.body() == null || ((Posts) resp.body()).getPosts() == null || ((Posts) resp.body()).getPosts().size() <= 0) {
                    DebugLogger.debug(resp.toString());
                    ((JobsViewModel) owner).postsLiveData.setValue((Posts) resp.body());
                } else {
                    ((JobsViewModel) owner).postsLiveData.setValue((Posts) resp.body());
                }
                ((ProgressBar) work).setVisibility(View.GONE);
                return;  }
            default:  {
                // News posts follow the same rule, without logging.
                if (!resp.isSuccessful() || resp.body() == null || ((Posts) resp.body()).getPosts() == null || ((Posts) resp.body()).getPosts().size() <= 0) {
                    ((PostsViewModel) owner).postsLiveData.setValue((Posts) resp.body());
                } else {
                    ((PostsViewModel) owner).postsLiveData.setValue((Posts) resp.body());
                }
                ((ProgressBar) work).setVisibility(View.GONE);
                return;  }
        }
    }
}
