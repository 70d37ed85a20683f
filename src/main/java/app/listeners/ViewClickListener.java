/*
 * Opens the final job page of the details popup held by the binder, in a WebPagePopup on that
 * popup's activity.
 */
package app.listeners;

import android.view.View;

import app.jobs.ViewBinder;
import app.popups.JobDetailsPopup;
import app.popups.WebPagePopup;

/**
 * The job details' "next" button (kind 3): opens the job's page.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final ViewBinder binder;

    public ViewClickListener(int kind, ViewBinder binder) {
        this.kind = kind;
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        // binder.owner must be a JobDetailsPopup, or this cast throws.
        JobDetailsPopup popup = (JobDetailsPopup) binder.owner;
        new WebPagePopup(popup.activity, popup.details.getIndeedFinalUrl());
    }
}
