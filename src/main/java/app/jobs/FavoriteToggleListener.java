/*
 * Adds a post to FavoritesRepository, or removes it, when a popup menu item is clicked, then
 * updates the menu's label and icon and closes the popup. isFavorite on the post id decides the
 * direction, so the same item removes an existing entry or adds a missing one. Kind 1 also pushes
 * the repository's current list into the shared FavoritesViewModel, so observers of its favorites
 * LiveData get the change. Kind 0 and all other kinds leave that view model untouched.
 */
package app.jobs;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melbenor.appmobi.R;
import com.melbenor.appmobi.models.realm.FavoriteRealm;

import favorites.FavoritesViewModel;
import favorites.ViewModelHolder;

import app.news.NewsFragment;

import repository.FavoritesRepository;

public final class FavoriteToggleListener implements View.OnClickListener {

    /**
     * Repository that isFavorite, add and remove act on; lookups and removals go by the post's
     * getId().
     */
    public final FavoritesRepository favorites;

    /**
     * The post the popup was opened for; its id decides whether a click adds or removes.
     */
    public final FavoriteRealm favorite;

    /**
     * Only its Context is used, to load strings and show the success message.
     */
    public final View anchor;

    /**
     * The label switches between set_favorite with ic_favorite and delete_favorite with
     * ic_fill_favorite, so after each click it offers the opposite action.
     */
    public final TextView statusText;

    public final PopupWindow popup;

    /**
     * Selects the branch in onClick; only 1 republishes the list through
     * ViewModelHolder.viewModel.
     */
    public final int kind;

    public FavoriteToggleListener(FavoritesRepository favorites, FavoriteRealm favorite, View anchor, TextView statusText, PopupWindow popup, int kind) {
        this.favorites = favorites;
        this.favorite = favorite;
        this.anchor = anchor;
        this.statusText = statusText;
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                int jobsFlag = JobsFragment.DEFAULT_FLAG;
                if (favorites.isFavorite(favorite.getId())) {
                    // Removal path: the entry is deleted by id and the label goes back to the add
                    // action.
                    favorites.remove(favorite.getId());
                    com.melbenor.appmobi.AppHelper.showSuccess(anchor.getContext(), anchor.getContext().getString(R.string.favorite_delete_successs));
                    statusText.setText(anchor.getContext().getString(R.string.set_favorite));
                    statusText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_favorite, 0, 0, 0);
                } else {
                    FavoriteRealm fav = new FavoriteRealm();
                    fav.setPostUrl(favorite.getPostUrl());
                    fav.setTitle(favorite.getTitle());
                    fav.setRating(favorite.getRating());
                    fav.setJobSnippet(favorite.getJobSnippet());
                    fav.setJobDetails(favorite.getJobDetails());
                    fav.setJobCategory(favorite.getJobCategory());
                    fav.setCreatedAt(favorite.getCreatedAt());
                    fav.setId(favorite.getId());
                    fav.setCompanyName(favorite.getCompanyName());
                    fav.setCompanyLocation(favorite.getCompanyLocation());
                    favorites.add(favorite);
                    com.melbenor.appmobi.AppHelper.showSuccess(anchor.getContext(), anchor.getContext().getString(R.string.favorite_success));
                    statusText.setText(anchor.getContext().getString(R.string.delete_favorite));
                    statusText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_fill_favorite, 0, 0, 0);
                }
                // Dismissed on both paths, so every click closes the menu whether it added or
                // removed.
                popup.dismiss();
                break;
            case 1:
                FavoritesViewModel viewModel = ViewModelHolder.viewModel;
                if (favorites.isFavorite(favorite.getId())) {
                    favorites.remove(favorite.getId());
                    com.melbenor.appmobi.AppHelper.showSuccess(anchor.getContext(), anchor.getContext().getString(R.string.favorite_delete_successs));
                    statusText.setText(anchor.getContext().getString(R.string.set_favorite));
                    statusText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_favorite, 0, 0, 0);
                    FavoritesViewModel favoritesViewModel = ViewModelHolder.viewModel;
                    // LiveData.setValue has to run on the main thread, which is where click
                    // callbacks arrive. It republishes the whole list from the view model's
                    // repository, so observers get the list as it stands after the removal.
                    favoritesViewModel.favorites.setValue(favoritesViewModel.repository.getFavorites());
                } else {
                    // Builds a new FavoriteRealm with the same ten fields, id included, and stores
                    // that object rather than the one passed in.
                    FavoriteRealm post = new FavoriteRealm();
                    post.setPostUrl(favorite.getPostUrl());
                    post.setTitle(favorite.getTitle());
                    post.setRating(favorite.getRating());
                    post.setJobSnippet(favorite.getJobSnippet());
                    post.setJobDetails(favorite.getJobDetails());
                    post.setJobCategory(favorite.getJobCategory());
                    post.setCreatedAt(favorite.getCreatedAt());
                    post.setId(favorite.getId());
                    post.setCompanyName(favorite.getCompanyName());
                    post.setCompanyLocation(favorite.getCompanyLocation());
                    favorites.add(post);
                    com.melbenor.appmobi.AppHelper.showSuccess(anchor.getContext(), anchor.getContext().getString(R.string.favorite_success));
                    statusText.setText(anchor.getContext().getString(R.string.delete_favorite));
                    statusText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_fill_favorite, 0, 0, 0);
                    FavoritesViewModel favoritesViewModel = ViewModelHolder.viewModel;
                    // The same republish after adding, so observers' list includes the new entry.
                    favoritesViewModel.favorites.setValue(favoritesViewModel.repository.getFavorites());
                }
                popup.dismiss();
                break;
            default:
                int newsFlag = NewsFragment.DEFAULT_FLAG;
                if (favorites.isFavorite(favorite.getId())) {
                    favorites.remove(favorite.getId());
                    com.melbenor.appmobi.AppHelper.showSuccess(anchor.getContext(), anchor.getContext().getString(R.string.favorite_delete_successs));
                    statusText.setText(anchor.getContext().getString(R.string.set_favorite));
                    statusText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_favorite, 0, 0, 0);
                } else {
                    FavoriteRealm copy = new FavoriteRealm();
                    copy.setPostUrl(favorite.getPostUrl());
                    copy.setTitle(favorite.getTitle());
                    copy.setRating(favorite.getRating());
                    copy.setJobSnippet(favorite.getJobSnippet());
                    copy.setJobDetails(favorite.getJobDetails());
                    copy.setJobCategory(favorite.getJobCategory());
                    copy.setCreatedAt(favorite.getCreatedAt());
                    copy.setId(favorite.getId());
                    copy.setCompanyName(favorite.getCompanyName());
                    copy.setCompanyLocation(favorite.getCompanyLocation());
                    favorites.add(favorite);
                    com.melbenor.appmobi.AppHelper.showSuccess(anchor.getContext(), anchor.getContext().getString(R.string.favorite_success));
                    statusText.setText(anchor.getContext().getString(R.string.delete_favorite));
                    statusText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_fill_favorite, 0, 0, 0);
                }
                popup.dismiss();
                break;
        }
    }
}
