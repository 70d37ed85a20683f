/*
 * Toggles the favorite state of the post shown in a detail view when its favorite label is
 * clicked. The binder must be a JobDetailBinder whose PostDetailNavigator holds the activity and
 * either a PostsItem (selector 0) or a stored FavoriteRealm (other selectors). An id already
 * stored is removed; otherwise its fields are copied into a fresh FavoriteRealm, which is added.
 * Either way a success message is shown and the label's text and icon are flipped.
 */
package app.jobs;

import android.view.View;
import android.widget.TextView;

import com.melbenor.appmobi.R;
import com.melbenor.appmobi.models.PostsItem;
import com.melbenor.appmobi.models.realm.FavoriteRealm;

import com.kongzue.dialogx.interfaces.OnBindView;
import detail.PostDetailNavigator;
import favorites.FavoritesViewModel;
import androidx.fragment.app.FragmentActivity;
import repository.FavoritesRepository;

public final class FavoriteClickListener implements View.OnClickListener {
    /**
     * 0 reads detail.post as a PostsItem; any other value reads detail.favorite as a FavoriteRealm
     * and also refreshes the favorites list.
     */
    public final int selector;
    public final OnBindView binder;
    public final FavoritesRepository favorites;
    /**
     * The label whose text and leading drawable show the current state.
     */
    public final TextView favoriteView;

    public FavoriteClickListener(OnBindView binder, FavoritesRepository favorites, TextView favoriteView, int selector) {
        this.selector     = selector;
        this.binder       = binder;
        this.favorites    = favorites;
        this.favoriteView = favoriteView;
    }

    @Override
    public void onClick(View v) {
        // Both branches reach the navigator through a JobDetailBinder cast, so any other binder
        // type throws ClassCastException.
        switch (selector) {
            case 0: {
                PostDetailNavigator detail = ((JobDetailBinder) binder).detail;
                TextView view = favoriteView;
                FavoritesRepository favorites = this.favorites;
                // The post id decides the direction: if it is already stored, this click removes
                // it.
                if (favorites.isFavorite(((PostsItem) detail.post).getId())) {
                    favorites.remove(((PostsItem) detail.post).getId());
                    com.melbenor.appmobi.AppHelper.showSuccess(((FragmentActivity) detail.activity), ((FragmentActivity) detail.activity).getString(R.string.favorite_delete_successs));
                    // After removal the label offers adding again with the outline icon; after
                    // adding it offers deletion with the filled icon.
                    view.setText(((FragmentActivity) detail.activity).getString(R.string.set_favorite));
                    view.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_favorite, 0, 0, 0);
                    return;
                }
                // A fresh FavoriteRealm receives ten fields copied from the post, including the id
                // that isFavorite checks on the next click.
                FavoriteRealm fav = new FavoriteRealm();
                fav.setPostUrl(((PostsItem) detail.post).getPostUrl());
                fav.setTitle(((PostsItem) detail.post).getTitle());
                fav.setRating(((PostsItem) detail.post).getRating());
                fav.setJobSnippet(((PostsItem) detail.post).getJobSnippet());
                fav.setJobDetails(((PostsItem) detail.post).getJobDetails());
                fav.setJobCategory(((PostsItem) detail.post).getJobCategory());
                fav.setCreatedAt(((PostsItem) detail.post).getCreatedAt());
                fav.setId(((PostsItem) detail.post).getId());
                fav.setCompanyName(((PostsItem) detail.post).getCompanyName());
                fav.setCompanyLocation(((PostsItem) detail.post).getCompanyLocation());
                favorites.add(fav);
                com.melbenor.appmobi.AppHelper.showSuccess(((FragmentActivity) detail.activity), ((FragmentActivity) detail.activity).getString(R.string.favorite_success));
                view.setText(((FragmentActivity) detail.activity).getString(R.string.delete_favorite));
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_fill_favorite, 0, 0, 0);
                return;  }
            default: {
                PostDetailNavigator detail = ((JobDetailBinder) binder).detail;
                TextView view = favoriteView;
                FavoritesRepository favorites = this.favorites;
                // Same toggle, keyed by the stored favorite's id.
                if (favorites.isFavorite(((FavoriteRealm) detail.favorite).getId())) {
                    favorites.remove(((FavoriteRealm) detail.favorite).getId());
                    com.melbenor.appmobi.AppHelper.showSuccess(((FragmentActivity) detail.activity), ((FragmentActivity) detail.activity).getString(R.string.favorite_delete_successs));
                    view.setText(((FragmentActivity) detail.activity).getString(R.string.set_favorite));
                    view.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_favorite, 0, 0, 0);
                    // The favorites LiveData is reset from the repository after each change, so
                    // the list reflects the removal.
                    FavoritesViewModel vm = (FavoritesViewModel) detail.favoritesViewModel;
                    vm.favorites.setValue(vm.repository.getFavorites());
                    return;
                }
                // Re-adding copies the stored favorite into a new object with the same id, so
                // removing and then adding in one popup restores the entry.
                FavoriteRealm fav = new FavoriteRealm();
                fav.setPostUrl(((FavoriteRealm) detail.favorite).getPostUrl());
                fav.setTitle(((FavoriteRealm) detail.favorite).getTitle());
                fav.setRating(((FavoriteRealm) detail.favorite).getRating());
                fav.setJobSnippet(((FavoriteRealm) detail.favorite).getJobSnippet());
                fav.setJobDetails(((FavoriteRealm) detail.favorite).getJobDetails());
                fav.setJobCategory(((FavoriteRealm) detail.favorite).getJobCategory());
                fav.setCreatedAt(((FavoriteRealm) detail.favorite).getCreatedAt());
                fav.setId(((FavoriteRealm) detail.favorite).getId());
                fav.setCompanyName(((FavoriteRealm) detail.favorite).getCompanyName());
                fav.setCompanyLocation(((FavoriteRealm) detail.favorite).getCompanyLocation());
                favorites.add(fav);
                com.melbenor.appmobi.AppHelper.showSuccess(((FragmentActivity) detail.activity), ((FragmentActivity) detail.activity).getString(R.string.favorite_success));
                view.setText(((FragmentActivity) detail.activity).getString(R.string.delete_favorite));
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_fill_favorite, 0, 0, 0);
                FavoritesViewModel vm = (FavoritesViewModel) detail.favoritesViewModel;
                // Refreshing here too makes the re-added entry appear in the list.
                vm.favorites.setValue(vm.repository.getFavorites());
                return;  }
        }
    }
}
