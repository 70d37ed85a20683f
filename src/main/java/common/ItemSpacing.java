/*
 * Builds and shows a post's options popup under the tapped row. The favorite label and icon are
 * read from the favorites store each time the popup opens. Both click listeners receive the popup
 * so they can close it, and the anchor so they can reach the row's context.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.jobs.FavoriteToggleListener;
import app.jobs.ReportClickListener;
import app.news.ClickGuardTouchListener;

import com.melbenor.appmobi.R;
import com.melbenor.appmobi.models.realm.FavoriteRealm;

import repository.FavoritesRepository;

/**
 * Opens the options popup of a list row: add or remove the favorite, or report the post. Kind 2
 * is the all jobs list, 3 the news list and any other the favorites tab. The popup's listeners get the kinds they know these
 * lists by (0 all jobs, 2 news, 1 favorites).
 */
public final class ItemSpacing {
    public final int kind;

    public ItemSpacing(int kind) {
        this.kind = kind;
    }

    public void showOptions(View anchor, FavoriteRealm favorite) {
        // With a null parent, the root's layout params are dropped; the popup's WRAP_CONTENT sizes
        // set its size instead.
        View content = LayoutInflater.from(anchor.getContext()).inflate(R.layout.post_options_popup, null);
        // Being focusable, the popup takes the back key and closes on a touch outside it.
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView favoriteText = content.findViewById(R.id.optionsFavoriteTxt);
        TextView reportText = content.findViewById(R.id.optionsReportTxt);
        // Worked example: kind 2 becomes 0 and kind 3 becomes 2; any other kind, such as 1,
        // becomes 1.
        int listenerKind = kind == 2 ? 0 : kind == 3 ? 2 : 1;

        // A new repository on each open. The same instance goes to FavoriteToggleListener, so the
        // check and the toggle both use it.
        FavoritesRepository favorites = new FavoritesRepository(21);
        // Label and icon follow the stored state, as FavoriteToggleListener sets them.
        if (favorites.isFavorite(favorite.getId())) {
            favoriteText.setText(anchor.getContext().getString(R.string.delete_favorite));
            favoriteText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_fill_favorite, 0, 0, 0);
        } else {
            favoriteText.setText(anchor.getContext().getString(R.string.set_favorite));
            favoriteText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_favorite, 0, 0, 0);
        }
        favoriteText.setOnClickListener(new FavoriteToggleListener(favorites, favorite, anchor, favoriteText, popup, listenerKind));
        reportText.setOnClickListener(new ReportClickListener(anchor, popup, listenerKind));
        // A touch on the popup outside its two items closes it.
        content.setOnTouchListener(new ClickGuardTouchListener(0, popup));
        popup.showAsDropDown(anchor);
    }
}
