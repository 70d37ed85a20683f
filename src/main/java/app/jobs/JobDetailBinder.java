/*
 * Fills a job-detail dialog from one record held by a PostDetailNavigator, either the post or the
 * saved favorite, and wires its buttons. bind reads the title, the job details, the date and the
 * location into text views. It then asks a new FavoritesRepository whether the record's id is
 * stored and sets the favorite button's label and icon to match. Last, it attaches the favorite
 * toggle, the next action and the close handler. Each handler is passed the same selector as the
 * binder, except the next action, so it reads the same kind of record.
 */
package app.jobs;

import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melbenor.appmobi.R;
import com.melbenor.appmobi.models.PostsItem;
import com.melbenor.appmobi.models.realm.FavoriteRealm;

import action.ActionClickListener;
import com.kongzue.dialogx.interfaces.OnBindView;
import detail.PostDetailNavigator;
import androidx.fragment.app.FragmentActivity;
import com.kongzue.dialogx.dialogs.CustomDialog;
import repository.FavoritesRepository;

/**
 * Binds the job-detail layout. Selector 0 reads detail.post as a PostsItem, any other value
 * detail.favorite as a FavoriteRealm. The same selector goes to FavoriteClickListener and
 * RetryClickListener, while ActionClickListener gets 1 or 2.
 */
public final class JobDetailBinder extends OnBindView<CustomDialog> {
    /**
     * Fixed once built. Any value other than 0 takes the FavoriteRealm path, so 1, 2 and -5 all
     * behave the same.
     */
    public final int selector;
    public final PostDetailNavigator detail;

    /**
     * The layout passed to super is the one whose view ids bind looks up. detail must hold an
     * activity, plus a record of the type this selector expects.
     */
    public JobDetailBinder(PostDetailNavigator detail, int selector) {
        super(R.layout.activity_job_detail);
        this.selector = selector;
        this.detail  = detail;
    }

    @Override
    public final void onBind(CustomDialog item, View view) {
        // Both cases call bind, so the selector has no effect here; the split happens only inside
        // bind.
        switch (selector) {
            case 0:
                bind(item, view);
                return;
            default:
                bind(item, view);
                return;
        }
    }

    public final void bind(CustomDialog presenter, View view) {
        switch (selector) {
            case 0: {
                PostDetailNavigator detail = this.detail;
                // These lookups expect the activity_job_detail views. A missing id gives null, and
                // the first setText on that view then throws.
                TextView titleText   = (TextView) view.findViewById(R.id.jobDetailTitleTxt);
                TextView detailText  = (TextView) view.findViewById(R.id.jobDetailSnippetTxt);
                TextView dateText    = (TextView) view.findViewById(R.id.jobDetailDateTxt);
                TextView locationTxt = (TextView) view.findViewById(R.id.jobDetailLocationTxt);
                TextView favoriteBtn = (TextView) view.findViewById(R.id.popupFavorite);
                Button   nextButton   = (Button)   view.findViewById(R.id.jobDetailNextBtn);
                TextView closeText   = (TextView) view.findViewById(R.id.detailClose);
                // A ClassCastException is thrown here if detail.post is not a PostsItem.
                titleText.setText(((PostsItem) detail.post).getTitle());
                // Html.fromHtml parses the markup and toString drops the spans, so only plain text
                // is shown.
                detailText.setText(Html.fromHtml(((PostsItem) detail.post).getJobDetails()).toString());
                // The raw createdAt string goes to timeAgo together with the activity, and that
                // method does the formatting.
                String dateStr = ((PostsItem) detail.post).getCreatedAt();
                dateText.setText(com.melbenor.appmobi.AppHelper.timeAgo(((FragmentActivity) detail.activity), dateStr));
                locationTxt.setText(((PostsItem) detail.post).getCompanyLocation());
                // One repository per bind, shared with the click listener, so the initial check
                // and later toggles use the same instance.
                FavoritesRepository favorites = new FavoritesRepository(21);
                // The initial label and icon come from stored state and must match what
                // FavoriteClickListener sets after a toggle.
                if (favorites.isFavorite(((PostsItem) detail.post).getId())) {
                    favoriteBtn.setText(((FragmentActivity) detail.activity).getString(R.string.delete_favorite));
                    favoriteBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_fill_favorite, 0, 0, 0);
                } else {
                    favoriteBtn.setText(((FragmentActivity) detail.activity).getString(R.string.set_favorite));
                    favoriteBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_favorite, 0, 0, 0);
                }
                // Passing this lets the listener cast its binder back to JobDetailBinder and reach
                // the same detail. Selector 0 picks its PostsItem branch.
                FavoriteClickListener favListener = new FavoriteClickListener(this, favorites, favoriteBtn, 0);
                favoriteBtn.setOnClickListener(favListener);
                // The post path sends action code 1, while the favorite path below sends 2.
                nextButton.setOnClickListener(new ActionClickListener(1, JobDetailBinder.this));
                // The close handler gets the presenter this bind was called with.
                closeText.setOnClickListener(new RetryClickListener(presenter, 0));
                return;  }
            default: {
                PostDetailNavigator detail = this.detail;
                TextView titleText   = (TextView) view.findViewById(R.id.jobDetailTitleTxt);
                TextView detailText  = (TextView) view.findViewById(R.id.jobDetailSnippetTxt);
                TextView dateText    = (TextView) view.findViewById(R.id.jobDetailDateTxt);
                TextView locationTxt = (TextView) view.findViewById(R.id.jobDetailLocationTxt);
                TextView favoriteBtn = (TextView) view.findViewById(R.id.popupFavorite);
                TextView closeText   = (TextView) view.findViewById(R.id.detailClose);
                Button   nextButton   = (Button)   view.findViewById(R.id.jobDetailNextBtn);
                // Mirrors case 0 field by field but reads the FavoriteRealm, so a change to one
                // branch needs the same change in the other.
                titleText.setText(((FavoriteRealm) detail.favorite).getTitle());
                detailText.setText(Html.fromHtml(((FavoriteRealm) detail.favorite).getJobDetails()).toString());
                String dateStr = ((FavoriteRealm) detail.favorite).getCreatedAt();
                dateText.setText(com.melbenor.appmobi.AppHelper.timeAgo(((FragmentActivity) detail.activity), dateStr));
                locationTxt.setText(((FavoriteRealm) detail.favorite).getCompanyLocation());
                FavoritesRepository favorites = new FavoritesRepository(21);
                if (favorites.isFavorite(((FavoriteRealm) detail.favorite).getId())) {
                    favoriteBtn.setText(((FragmentActivity) detail.activity).getString(R.string.delete_favorite));
                    favoriteBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_fill_favorite, 0, 0, 0);
                } else {
                    favoriteBtn.setText(((FragmentActivity) detail.activity).getString(R.string.set_favorite));
                    favoriteBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_favorite, 0, 0, 0);
                }
                // Selector 1 takes FavoriteClickListener's default branch. After each toggle, that
                // branch also reloads the FavoritesViewModel list.
                FavoriteClickListener favListener = new FavoriteClickListener(this, favorites, favoriteBtn, 1);
                favoriteBtn.setOnClickListener(favListener);
                nextButton.setOnClickListener(new ActionClickListener(2, JobDetailBinder.this));
                // The favorite path passes 1. The close handler dismisses the presenter the same
                // way for 0 and 1.
                closeText.setOnClickListener(new RetryClickListener(presenter, 1));
                return;  }
        }
    }
}
