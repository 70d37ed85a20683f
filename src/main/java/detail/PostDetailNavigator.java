/*
 * Shows the post detail popup as soon as either constructor runs. Exactly one of post and favorite
 * is set, and the selector passed to JobDetailBinder tells which one to read.
 */
package detail;

import androidx.fragment.app.FragmentActivity;

import app.jobs.JobDetailBinder;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.melbenor.appmobi.models.PostsItem;
import com.melbenor.appmobi.models.realm.FavoriteRealm;

import favorites.FavoritesViewModel;

/**
 * The post detail popup (layout activity_job_detail, bound by JobDetailBinder). A post of the news
 * or all jobs list binds with selector 0; a stored favorite of the favorites tab with selector 1,
 * whose favorite button also refreshes the tab's list.
 */
public final class PostDetailNavigator {
    public final FragmentActivity activity;
    public final PostsItem post;
    public final FavoriteRealm favorite;
    public final FavoritesViewModel favoritesViewModel;

    /**
     * Used for list posts. favorite and favoritesViewModel stay null, so selector 0 must not touch
     * them.
     */
    public PostDetailNavigator(FragmentActivity activity, PostsItem post) {
        this.activity = activity;
        this.post = post;
        this.favorite = null;
        this.favoritesViewModel = null;
        CustomDialog.build(new JobDetailBinder(this, 0)).show();
    }

    /**
     * Used from the favorites tab. The view model lets the popup's favorite button refresh the tab
     * once a favorite changes.
     */
    public PostDetailNavigator(FragmentActivity activity, FavoriteRealm favorite, FavoritesViewModel favoritesViewModel) {
        this.activity = activity;
        this.post = null;
        this.favorite = favorite;
        this.favoritesViewModel = favoritesViewModel;
        CustomDialog.build(new JobDetailBinder(this, 1)).show();
    }
}
