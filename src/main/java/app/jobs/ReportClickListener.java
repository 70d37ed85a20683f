/*
 * Confirms a report from a popup menu by showing the report_success message and closing the popup.
 * Every kind does the same visible work, and apart from the showSuccess call the listener changes
 * no state.
 */
package app.jobs;

import android.view.View;
import android.widget.PopupWindow;

import com.melbenor.appmobi.R;

import favorites.FavoritesViewModel;
import favorites.ViewModelHolder;

import app.news.NewsFragment;

public final class ReportClickListener implements View.OnClickListener {

    public final PopupWindow popup;

    /**
     * Supplies the Context for the string and the message.
     */
    public final View anchor;

    /**
     * Selects the branch; 0, 1 and any other value end the same way.
     */
    public final int kind;

    public ReportClickListener(View anchor, PopupWindow popup, int kind) {
        this.anchor = anchor;
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                int jobsFlag = JobsFragment.DEFAULT_FLAG;
                com.melbenor.appmobi.AppHelper.showSuccess(anchor.getContext(), anchor.getContext().getString(R.string.report_success));
                popup.dismiss();
                break;
            case 1:
                FavoritesViewModel viewModel = ViewModelHolder.viewModel;
                com.melbenor.appmobi.AppHelper.showSuccess(anchor.getContext(), anchor.getContext().getString(R.string.report_success));
                popup.dismiss();
                break;
            default:
                int newsFlag = NewsFragment.DEFAULT_FLAG;
                com.melbenor.appmobi.AppHelper.showSuccess(anchor.getContext(), anchor.getContext().getString(R.string.report_success));
                popup.dismiss();
                break;
        }
    }
}
