/*
 * Opens a dialog of layout web_page_popup through a ViewBinder of kind 3 that holds this popup as
 * its owner.
 */
package app.popups;

import android.app.Activity;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.melbenor.appmobi.R;

import app.jobs.ViewBinder;

/**
 * A web page in a dialog: the page at url, with its links followed inside the dialog.
 */
public final class WebPagePopup {
    public final Activity activity;
    public final String url;

    public WebPagePopup(Activity activity, String url) {
        this.activity = activity;
        // url is assigned before the dialog is built and shown.
        this.url = url;
        CustomDialog.build(new ViewBinder(this, R.layout.web_page_popup, 3)).show();
    }
}
