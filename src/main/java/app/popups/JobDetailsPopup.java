/*
 * Shows a NewDetails in a CustomDialog, bound through a ViewBinder of kind 4 whose owner is this
 * popup.
 */
package app.popups;

import androidx.fragment.app.FragmentActivity;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.melbenor.appmobi.R;
import com.melbenor.appmobi.models.NewDetails;

import app.jobs.ViewBinder;

/**
 * The details of one searched job in a dialog: title, text, date and location, a button that
 * opens the job's page and a close button.
 */
public final class JobDetailsPopup {
    public final FragmentActivity activity;
    public final NewDetails details;

    public JobDetailsPopup(FragmentActivity activity, NewDetails details) {
        this.activity = activity;
        // Both fields are set before the dialog is built, since ViewClickListener later reads them
        // through the binder's owner.
        this.details = details;
        CustomDialog.build(new ViewBinder(this, R.layout.activity_job_detail, 4)).show();
    }
}
