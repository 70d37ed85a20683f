/*
 * Loads the course list and opens a picked course's page. The constructor starts the work at once,
 * so creating an instance is enough to begin loading.
 */
package course;

import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.melbenor.appmobi.api.ManagerAll;
import com.melbenor.appmobi.models.course.CourseMain;

import java.util.ArrayList;
import java.util.List;

import app.adapters.ResultsAdapter;
import app.jobs.ChainedCallCallback;
import app.popups.WebPagePopup;
import paging.LoadMoreTask;

/**
 * The course list. Building it shows the bar and chains the name, instructor and URL calls;
 * MultiResponseCallback joins the three into courses and opens the list dialog, which hides the
 * bar. A picked course opens its page.
 */
public final class CourseLoader {
    public final FragmentActivity activity;
    public final ProgressBar progressBar;
    public final List<CourseMain> courses = new ArrayList<>();
    public final LoadMoreTask selectionHandler;
    public ResultsAdapter adapter;
    // The ad shown before a course page opens, held while it is shown.
    public InterstitialAd interstitialAd;

    public CourseLoader(FragmentActivity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.selectionHandler = new LoadMoreTask(1, this);
        // The bar is shown before the request starts, so it stays visible until the list dialog
        // hides it.
        progressBar.setVisibility(View.VISIBLE);
        ManagerAll manager = ManagerAll.getInstance();
        // Only the name call is sent here. The instructor and URL calls are handed to
        // ChainedCallCallback to follow it in turn.
        manager.getCourseName().enqueue(new ChainedCallCallback(this, manager.getCourseInstructor(), manager.getCourseUrl()));
    }

    /**
     * A course picked in the list once its ad has closed.
     */
    public final void onItemSelected(String url) {
        // Shares the path of openCourse, so a pick and a direct open show the same page.
        openCourse(url);
    }

    /**
     * Opens the course's page.
     */
    public final void openCourse(String url) {
        new WebPagePopup(activity, url);
    }
}
