/*
 * Tests the favorites tab, using the helpers from PostsTabsTest to open fragments and post
 * details. It checks that the empty hint shows first, stars the first two US news posts from their
 * detail popups, then reopens favorites to see both listed. Removing one from its detail should
 * shrink the shown list at once, without reopening the tab.
 */
package favorites;

import static app.jobs.PostsTabsTest.US_PAGE_1;
import static app.jobs.PostsTabsTest.last;
import static app.jobs.PostsTabsTest.open;
import static app.jobs.PostsTabsTest.openDetail;
import static app.jobs.PostsTabsTest.text;
import static app.jobs.PostsTabsTest.titles;
import static com.melbenor.appmobi.api.TestBackend.await;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.news.NewsFragment;

import com.melbenor.appmobi.R;
import com.melbenor.appmobi.api.TestBackend;

import com.kongzue.dialogx.DialogX;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The favorites tab. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesFragmentTest {

    /**
     * Reads titles from the adapter's data instead of the row views; it is empty while the list
     * has no adapter or is not visible, so a wait on it fails until the list shows.
     */
    static List<String> favoriteTitles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        if (list.getAdapter() != null && list.getVisibility() == View.VISIBLE) {
            ((FavoritesAdapter) list.getAdapter()).favorites.forEach(f -> titles.add(f.getTitle()));
        }
        return titles;
    }

    @Test
    public void listsFavoritesAndDropsARemovedOneAtOnce() throws InterruptedException {
        TestBackend.start();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Realm.init(activity);
        DialogX.init(activity);
        FavoritesFragment tab = open(activity, new FavoritesFragment());
        // The empty hint shows before anything is starred.
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.favoritesNullHints).getVisibility());

        NewsFragment news = open(activity, new NewsFragment());
        RecyclerView posts = news.getView().findViewById(R.id.newsRecyclerView);
        // Waits for page 1's titles and more than one bound row, because the loop taps rows 0 and
        // 1.
        await(() -> titles(posts).equals(US_PAGE_1) && posts.getChildCount() > 1);
        for (int row = 0; row < 2; row++) {
            View decor = openDetail(activity, posts, row, US_PAGE_1.get(row));
            // Each detail is starred and then closed before the next row is opened.
            last(decor, R.id.popupFavorite).performClick();
            last(decor, R.id.detailClose).performClick();
        }

        // A new favorites fragment reads the two saved favorites.
        tab = open(activity, new FavoritesFragment());
        RecyclerView list = tab.getView().findViewById(R.id.favoritesRecyclerView);
        // Two child rows are also required, so row 1 can be tapped below.
        await(() -> favoriteTitles(list).equals(List.of("Android Developer", "Nurse")) && list.getChildCount() == 2);
        assertEquals(View.GONE, tab.getView().findViewById(R.id.favoritesNullHints).getVisibility());

        View decor = openDetail(activity, list, 1, "Nurse");
        // A post that is already a favorite offers removal.
        assertEquals("Remove from favorites", text(last(decor, R.id.popupFavorite)));
        last(decor, R.id.popupFavorite).performClick();
        // The shown list drops the removed post without the tab being reopened.
        await(() -> favoriteTitles(list).equals(List.of("Android Developer")));
    }
}
