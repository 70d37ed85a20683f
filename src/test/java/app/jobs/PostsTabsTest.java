/*
 * Drives the news and all jobs fragments inside a bare Robolectric activity against TestBackend,
 * waiting with await until asynchronous loads settle before asserting. setUp starts the backend
 * and stores a user whose position feeds the news filter. The static helpers open a fragment, read
 * a list's titles and find views by id across the whole window, including dialogs and popups, and
 * are public so other tests can reuse them.
 */
package app.jobs;

import static com.melbenor.appmobi.api.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import adapters.InfoScreen;

import app.news.NewsFragment;

import com.melbenor.appmobi.R;
import com.melbenor.appmobi.api.TestBackend;
import com.melbenor.appmobi.models.PostsItem;
import com.melbenor.appmobi.models.realm.UserRealm;

import com.kongzue.dialogx.DialogX;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import repository.FavoritesRepository;

/** The news and all jobs tabs, against the backend stand-in's posts. */
@RunWith(RobolectricTestRunner.class)
public class PostsTabsTest {
    /**
     * The first page both lists show before any filter or country change, in row order.
     */
    public static final List<String> US_PAGE_1 = List.of("Android Developer", "Nurse", "Backend Developer");
    AppCompatActivity activity;

    @Before
    public void setUp() {
        TestBackend.start();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Realm must be initialised before getDefaultInstance is called, and the user row must
        // exist before a fragment opens, because the news checkbox text reads its position.
        Realm.init(activity);
        DialogX.init(activity);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // The stored position, Developer, is what the position filter keeps: with the filter on,
        // Nurse drops out of the first page.
        realm.createObject(UserRealm.class).setPosition("Developer");
        realm.commitTransaction();
    }

    public static <F extends Fragment> F open(AppCompatActivity activity, F fragment) {
        // commitNow runs the transaction synchronously, so the fragment's view exists as soon as
        // open returns and callers can look views up at once.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The titles the list holds. */
    public static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // A list with no InfoScreen adapter yet, or a hidden list, reads as empty, so waiting for
        // a title list also waits for the list to be shown.
        if (list.getAdapter() instanceof InfoScreen && list.getVisibility() == View.VISIBLE) {
            for (PostsItem post : ((InfoScreen) list.getAdapter()).posts) {
                titles.add(post.getTitle());
            }
        }
        return titles;
    }

    /** Every view with the id under root, in drawing order (the newest dialog last). */
    public static List<View> all(View root, int id) {
        List<View> found = new ArrayList<>();
        // Parents come before their children and children in index order, so a view added later to
        // the same parent is found after earlier ones.
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    public static View last(View root, int id) {
        List<View> found = all(root, id);
        // Returns null when nothing matches, and the waits in openDetail and the detail test rely
        // on that.
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    public static String text(View view) {
        // The view must be a TextView or a subclass such as CheckBox, or the cast throws.
        return ((TextView) view).getText().toString();
    }

    /** Taps a row and waits for the post detail popup (after an interstitial on some taps). */
    public static View openDetail(AppCompatActivity activity, RecyclerView list, int row, String title) throws InterruptedException {
        list.getChildAt(row).performClick();
        View decor = activity.getWindow().getDecorView();
        // Waiting on the newest title view and its text skips any older detail view still
        // attached, so the wait ends only once the tapped post's own popup shows.
        await(() -> last(decor, R.id.jobDetailTitleTxt) != null && text(last(decor, R.id.jobDetailTitleTxt)).equals(title));
        return decor;
    }

    @Test
    public void newsListsTheCountrysLatestPosts() throws InterruptedException {
        NewsFragment news = open(activity, new NewsFragment());
        RecyclerView list = news.getView().findViewById(R.id.newsRecyclerView);
        // Rows are read only after children exist, since getChildAt(0) would be null before the
        // first layout.
        await(() -> titles(list).equals(US_PAGE_1) && list.getChildCount() > 0);
        assertEquals("Android Developer", text(list.getChildAt(0).findViewById(R.id.postTitleTxt)));
        assertEquals("Austin, TX", text(list.getChildAt(0).findViewById(R.id.postLocationTxt)));
        assertEquals(View.GONE, news.getView().findViewById(R.id.newsNullHints).getVisibility());
        assertEquals("Only jobs for my position: Developer", text(news.getView().findViewById(R.id.siteCheckbox)));
    }

    @Test
    public void newsFiltersReloadByPositionAndCountry() throws InterruptedException {
        NewsFragment news = open(activity, new NewsFragment());
        RecyclerView list = news.getView().findViewById(R.id.newsRecyclerView);
        View loading = news.getView().findViewById(R.id.newLoadingProgressBar);
        // Two first loads run, the view model's and the spinner's (which hides the bar): no late one may follow the tick.
        await(() -> titles(list).equals(US_PAGE_1) && loading.getVisibility() == View.GONE);
        CheckBox title = news.getView().findViewById(R.id.siteCheckbox);
        title.setChecked(true);
        // With the position box ticked, only titles matching Developer remain, and unticking
        // restores the full first page.
        await(() -> titles(list).equals(List.of("Android Developer", "Backend Developer")));
        title.setChecked(false);
        await(() -> titles(list).equals(US_PAGE_1));

        // From the second country pick on, an interstitial comes before the reload.
        Spinner countries = news.getView().findViewById(R.id.locationSpinner);
        List<String> names = com.melbenor.appmobi.AppHelper.countryNames(activity);
        // The spinner index is looked up from the displayed country name, so the test does not
        // depend on the order of the country list.
        countries.setSelection(names.indexOf(com.melbenor.appmobi.AppHelper.countryName(activity, "GB")));
        await(() -> titles(list).equals(List.of("Data Analyst")));
        assertEquals("GB", news.countryCode);
        // A country without posts shows the empty hint.
        countries.setSelection(names.indexOf(com.melbenor.appmobi.AppHelper.countryName(activity, "FR")));
        TextView hint = news.getView().findViewById(R.id.newsNullHints);
        await(() -> hint.getVisibility() == View.VISIBLE);
        // A country without posts also hides the list, so titles(list) reads as empty at that
        // point.
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void allJobsLoadMoreAsksForTheNextPage() throws InterruptedException {
        JobsFragment jobs = open(activity, new JobsFragment());
        RecyclerView list = jobs.getView().findViewById(R.id.allsRecyclerView);
        View loadMore = jobs.getView().findViewById(R.id.loadMoreBtn);
        View loading = jobs.getView().findViewById(R.id.allNewsProgressBar);
        // All three conditions are needed, because the titles alone could match before rows are
        // laid out or while the progress bar still shows.
        await(() -> titles(list).equals(US_PAGE_1) && list.getChildCount() > 0 && loading.getVisibility() == View.GONE);
        assertEquals(View.GONE, loadMore.getVisibility());
        // At the end of the list the load-more button shows.
        list.scrollBy(0, 10000);
        await(() -> loadMore.getVisibility() == View.VISIBLE);
        // Row 2 is the last of the three rows, and PaginationScrollListener stores it because 2 +
        // 1 >= 3.
        assertEquals(2, jobs.lastVisiblePosition);
        loadMore.performClick();
        List<String> twoPages = new ArrayList<>(US_PAGE_1);
        twoPages.add("Truck Driver");
        // The second page is appended after the first rather than replacing it, so four titles are
        // expected in this order and pageNumber then reads 2.
        await(() -> titles(list).equals(twoPages));
        assertEquals(2, jobs.pageNumber);
    }

    @Test
    public void tappedPostOpensItsDetailPopup() throws InterruptedException {
        JobsFragment jobs = open(activity, new JobsFragment());
        RecyclerView list = jobs.getView().findViewById(R.id.allsRecyclerView);
        await(() -> titles(list).equals(US_PAGE_1) && list.getChildCount() > 1);
        // Row 1 is the second post, Nurse, and the returned decor view lets the popup's views be
        // looked up through it.
        View decor = openDetail(activity, list, 1, "Nurse");
        assertEquals("Denver, CO", text(last(decor, R.id.jobDetailLocationTxt)));
        assertEquals("Day and night shifts.", text(last(decor, R.id.jobDetailSnippetTxt)));
        // The date text is only required to be non-empty, not to hold a fixed value.
        assertFalse(text(last(decor, R.id.jobDetailDateTxt)).isEmpty());

        // A separate repository instance sees the popup's changes, so the popup writes favorites
        // where another FavoritesRepository can read them.
        FavoritesRepository store = new FavoritesRepository(21);
        View favorite = last(decor, R.id.popupFavorite);
        assertEquals("Add to favorites", text(favorite));
        // Each tap toggles both the stored favorite for p2 and the button's label.
        favorite.performClick();
        assertTrue(store.isFavorite("p2"));
        assertEquals("Remove from favorites", text(favorite));
        favorite.performClick();
        assertFalse(store.isFavorite("p2"));

        last(decor, R.id.jobDetailNextBtn).performClick();
        await(() -> last(decor, R.id.myWebPageView) != null);
        // The next button opens a web view on the post's page, and the shadow reports the last URL
        // that view was asked to load.
        assertEquals("https://jobs.example/p/p2", shadowOf((WebView) last(decor, R.id.myWebPageView)).getLastLoadedUrl());

        last(decor, R.id.detailClose).performClick();
        // Closing must remove every detail title view, not just hide the newest, so the wait
        // checks that none remain.
        await(() -> all(decor, R.id.jobDetailTitleTxt).isEmpty());

        // The row's options popup adds the favorite, and reports the post.
        list.getChildAt(0).findViewById(R.id.postOptionsBtn).performClick();
        // Robolectric records the newest PopupWindow shown, which is the options menu just opened.
        PopupWindow options = shadowOf(activity.getApplication()).getLatestPopupWindow();
        options.getContentView().findViewById(R.id.optionsFavoriteTxt).performClick();
        assertTrue(store.isFavorite("p1"));
        // Choosing an option dismisses the popup, so a fresh one is fetched before the second
        // check.
        assertFalse(options.isShowing());
        list.getChildAt(0).findViewById(R.id.postOptionsBtn).performClick();
        options = shadowOf(activity.getApplication()).getLatestPopupWindow();
        // The reopened menu labels the action by the row's current state, which is now a favorite.
        assertEquals("Remove from favorites", text(options.getContentView().findViewById(R.id.optionsFavoriteTxt)));
        options.getContentView().findViewById(R.id.optionsReportTxt).performClick();
        assertEquals("Thank you, the post was reported.", ShadowToast.getTextOfLatestToast());
        assertFalse(options.isShowing());
    }
}
