/*
 * Retrofit callback for a company search controller's two kinds of request. Kind 0 opens a
 * JobDetailsPopup from a successful body and only logs otherwise. Any other kind opens a
 * CustomDialog bound by CompanyJobsBinder, or shows error_null_data when the response is unusable.
 * On every path, success or failure, the request's own progress bar is hidden last:
 * jobsProgressBar for kind 0 and companiesProgressBar for any other kind.
 */
package app.jobs;

import android.content.Context;
import android.view.View;

import app.company.CompanySearchController;
import com.kongzue.dialogx.dialogs.CustomDialog;
import logging.DebugLogger;
import app.popups.JobDetailsPopup;
import tracking.TrackerHolder;

import com.melbenor.appmobi.R;
import com.melbenor.appmobi.models.NewDetails;
import com.melbenor.appmobi.models.companyjobs.CompanyJobs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// kind 0 loads one job's details, any other kind loads a company's job list.
public final class ResponseCallback implements Callback {

    public final CompanySearchController owner;

    public final int kind;

    public ResponseCallback(CompanySearchController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onResponse(Call call, Response response) {
     switch(kind) {

        case 0:
        // Whether or not this succeeds, the jobs progress bar is hidden afterwards.
        if(response.isSuccessful() && response.body() != null) {
            new JobDetailsPopup(owner.activity,
                                (NewDetails) response.body());
        } else {

            // A non-success or null body is only logged; unlike the other kinds, the user sees no
            // error message.
            DebugLogger.debug(response.toString());

        }
        owner.jobsProgressBar.setVisibility(View.INVISIBLE);
        return;
         default:
         // An empty hit list counts as unusable, so the dialog opens only with at least one job;
         // the cast assumes the body is CompanyJobs.
         if(response.isSuccessful() && response.body() != null && !((CompanyJobs) response.body()).getHits().isEmpty()) {
             CustomDialog.build(new CompanyJobsBinder(this, response)).show();
         } else {
             DebugLogger.debug();
             Context context = owner.activity;
             com.melbenor.appmobi.AppHelper.showError(context, context.getString(R.string.error_null_data));
         }
         owner.companiesProgressBar.setVisibility(View.INVISIBLE);
         return;
     }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
     switch(kind) {

        case 0:
        // A network failure for kind 0 reports and hides the bar without telling the user; any
        // other kind also shows error_null_data.
        TrackerHolder.report();
        owner.jobsProgressBar.setVisibility(View.INVISIBLE);
        return;
         default:
         TrackerHolder.report();
         Context context = owner.activity;
         com.melbenor.appmobi.AppHelper.showError(context, context.getString(R.string.error_null_data));
         owner.companiesProgressBar.setVisibility(View.INVISIBLE);
         return;
     }
    }
}
