/*
 * Tests the detail search tab on its own inside a plain AppCompatActivity, with the test backend,
 * DialogX and a stored Realm user set up first. It covers job search with paging, details and the
 * job page, company search down to a company's jobs, the course list, input errors, and the
 * no-data path when the ad fails and nothing is found. Results open in dialogs, so top() and
 * rows() look in the newest dialog under the activity's decor view rather than in the fragment's
 * own views. awaitToast() resets the toast record after each match.
 */
package com.melbenor.appmobi.ui.fragments.detailsearch;

import static app.jobs.PostsTabsTest.last;
import static app.jobs.PostsTabsTest.text;
import static com.melbenor.appmobi.api.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.LoadAdError;
import com.kongzue.dialogx.DialogX;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.melbenor.appmobi.R;
import com.melbenor.appmobi.api.TestBackend;
import com.melbenor.appmobi.models.realm.UserRealm;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The detail search tab in a host activity, with a saved profile whose position is "Android". */
@RunWith(RobolectricTestRunner.class)
public class DetailsSearchFragmentTest {
    private AppCompatActivity activity;
    private DetailsSearchFragment fragment;

    @Before
    public void openTab() {
        TestBackend.start();
        // A new activity for each test, so views and dialogs from one test cannot show up in the
        // next.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Each test has a new activity: DialogX must show its dialogs there.
        DialogX.init(activity);
        // Realm is initialised before the user is stored and before the fragment reads it.
        Realm.init(activity);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // The stored position should be filled into the position field when the fragment starts.
        realm.createObject(UserRealm.class).setPosition("Android");
        realm.commitTransaction();
        fragment = new DetailsSearchFragment();
        // commitNow() attaches the fragment at once, so its binding exists before each test runs.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @After
    public void adsLoadAgain() {
        // The ad load error is a static field; clearing it lets later tests load ads again.
        InterstitialAd.loadError = null;
    }

    /** The view with this id in the newest dialog that has one, or null. */
    private View top(int id) {
        return last(activity.getWindow().getDecorView(), id);
    }

    /** Title and info line of each row of the newest list with this id. */
    private List<String> rows(int listId) {
        List<String> texts = new ArrayList<>();
        RecyclerView list = (RecyclerView) top(listId);
        // A missing list gives an empty result, so wait conditions can poll before the dialog
        // appears.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            texts.add(text(list.getChildAt(i).findViewById(R.id.resultTitleTxt)) + " / "
                    + text(list.getChildAt(i).findViewById(R.id.resultInfoTxt)));
        }
        return texts;
    }

    private void awaitToast(int message) throws InterruptedException {
        String expected = activity.getString(message);
        await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toast record stops a later wait for the same message from matching this
        // toast.
        ShadowToast.reset();
    }

    @Test
    public void jobSearchShowsPagesAndDetails() throws InterruptedException {
        assertEquals("Android", fragment.binding.positionEdit.getText().toString());
        // "er" is in four US job titles: three on page 1, one on page 2.
        fragment.binding.positionEdit.setText("er");
        fragment.binding.locationEdit.setText("USA");
        fragment.binding.searchButton.performClick();
        // Page 1 has three matches.
        await(() -> rows(R.id.customSearchFullRecyclerView).size() == 3);
        assertTrue(rows(R.id.customSearchFullRecyclerView).get(0).startsWith("Android Developer / Acme Tools · Austin, TX"));
        // The progress view is hidden once the results show.
        assertEquals(View.INVISIBLE, fragment.binding.waitingProgress.getVisibility());

        // The last row is in view, so "more" shows and appends page 2.
        await(() -> top(R.id.customSearchMoreBtn).getVisibility() == View.VISIBLE);
        // More appends page 2 below the rows already shown, giving four.
        top(R.id.customSearchMoreBtn).performClick();
        await(() -> rows(R.id.customSearchFullRecyclerView).size() == 4);
        assertTrue(rows(R.id.customSearchFullRecyclerView).get(3).startsWith("QA Tester / "));

        ((RecyclerView) top(R.id.customSearchFullRecyclerView)).getChildAt(1).performClick();
        await(() -> top(R.id.jobDetailTitleTxt) != null);
        assertEquals("Senior Android Engineer", text(top(R.id.jobDetailTitleTxt)));
        assertEquals("Lead the mobile team.", text(top(R.id.jobDetailSnippetTxt)));
        assertEquals("Boston, MA", text(top(R.id.jobDetailLocationTxt)));

        // Next opens the job's page in a web view.
        top(R.id.jobDetailNextBtn).performClick();
        await(() -> top(R.id.myWebPageView) != null);
        assertEquals("https://jobs.example/viewjob?jk=j2", shadowOf((WebView) top(R.id.myWebPageView)).getLastLoadedUrl());
    }

    @Test
    public void companySearchListsCompaniesThenTheirJobs() throws InterruptedException {
        fragment.binding.companyEdit.setText("acme");
        fragment.binding.companyLocationEdit.setText("United States");
        fragment.binding.searchCompanyButton.performClick();
        // Searching for "acme" in the United States lists two companies, each shown with its title
        // and info line.
        await(() -> rows(R.id.findCourseRecycler).size() == 2);
        assertEquals(List.of("Acme Tools / us", "Acme Foods / us"), rows(R.id.findCourseRecycler));

        ((RecyclerView) top(R.id.findCourseRecycler)).getChildAt(0).performClick();
        await(() -> rows(R.id.findCourseRecycler).contains("Android Developer / Austin, TX"));

        ((RecyclerView) top(R.id.findCourseRecycler)).getChildAt(0).performClick();
        await(() -> top(R.id.jobDetailTitleTxt) != null);
        assertEquals("Android Developer", text(top(R.id.jobDetailTitleTxt)));
        // The company search's waiting bar is hidden again by the time the details show.
        assertEquals(View.INVISIBLE, top(R.id.waitingBarCompany).getVisibility());
    }

    @Test
    public void courseButtonListsTheJoinedCourses() throws InterruptedException {
        fragment.binding.goCourseButton.performClick();
        // Three courses show, each as title and teacher.
        await(() -> rows(R.id.findCourseRecycler).size() == 3);
        assertEquals(List.of("Java for Beginners / Mia Stone", "Writing a CV / Leo Park", "Job Interviews / Ana Ruiz"),
                rows(R.id.findCourseRecycler));
        // The button and progress view are back to their idle state once the courses show.
        assertEquals(View.VISIBLE, fragment.binding.goCourseButton.getVisibility());
        assertEquals(View.INVISIBLE, fragment.binding.waitingProgress.getVisibility());

        ((RecyclerView) top(R.id.findCourseRecycler)).getChildAt(1).performClick();
        await(() -> top(R.id.myWebPageView) != null);
        assertEquals("https://learn.example/cv", shadowOf((WebView) top(R.id.myWebPageView)).getLastLoadedUrl());
    }

    @Test
    public void blankOrUnknownInputShowsTheInputError() throws InterruptedException {
        // A position made only of a space counts as empty.
        fragment.binding.positionEdit.setText(" ");
        fragment.binding.locationEdit.setText("usa");
        fragment.binding.searchButton.performClick();
        awaitToast(R.string.error_emtpy_input);
        // A name must equal one of a country's names; part of one is unknown.
        fragment.binding.positionEdit.setText("Android");
        fragment.binding.locationEdit.setText("united");
        fragment.binding.searchButton.performClick();
        awaitToast(R.string.error_emtpy_input);
        // The company field was never filled, so company search fails the same check.
        fragment.binding.companyLocationEdit.setText("usa");
        fragment.binding.searchCompanyButton.performClick();
        awaitToast(R.string.error_emtpy_input);
        // After input errors the search button stays usable and no progress shows.
        assertTrue(fragment.binding.searchButton.isEnabled());
        assertEquals(View.INVISIBLE, fragment.binding.waitingProgress.getVisibility());
    }

    @Test
    public void searchesWithoutAnAdOrResultsShowNoData() throws InterruptedException {
        // With the ad load failing, the interstitial stays null and the search still runs;
        // "Astronaut" finds nothing.
        InterstitialAd.loadError = new LoadAdError(3, "no fill");
        fragment.binding.positionEdit.setText("Astronaut");
        fragment.binding.locationEdit.setText("usa");
        fragment.binding.searchButton.performClick();
        awaitToast(R.string.error_null_data);
        assertNull(fragment.interstitialAd);
        assertTrue(fragment.binding.searchButton.isEnabled());
        assertEquals(View.INVISIBLE, fragment.binding.waitingProgress.getVisibility());

        // A company with no matches also ends in the no-data toast and opens no list.
        fragment.binding.companyEdit.setText("Initech");
        fragment.binding.companyLocationEdit.setText("usa");
        fragment.binding.searchCompanyButton.performClick();
        awaitToast(R.string.error_null_data);
        assertTrue(fragment.binding.searchCompanyButton.isEnabled());
        assertNull(top(R.id.findCourseRecycler));
    }
}
