package app.jobs;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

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
     // kind must match the call: 0 expects a NewDetails body, any other kind a CompanyJobs body,
     // or the casts fail.
     switch(kind) {

        case 0:
        // Whether or not this succeeds, the jobs progress bar is hidden afterwards; 4 is
        // View.INVISIBLE.
        if(response.isSuccessful() && response.body() != null) {
            new JobDetailsPopup((AppCompatActivity) owner.activity,
                                (NewDetails) response.body());
        } else {

            Object[] args = new Object[]{response.toString()};
            DebugLogger.debug(args);

        }
        ((ProgressBar) owner.jobsProgressBar).setVisibility(4);
        return;
         default:
         // An empty hit list takes the error path, so no dialog opens with nothing to show.
         if(response.isSuccessful() && response.body() != null && !((CompanyJobs) response.body()).getHits().isEmpty()) {
             CustomDialog.build(new CompanyJobsBinder(this, response)).show();
         } else {
             response.toString();
             Object[] args2 = new Object[0];
             DebugLogger.debug(args2);
             Context context = (AppCompatActivity) owner.activity;
             com.melbenor.appmobi.AppHelper.showError(context, context.getString(R.string.error_null_data));
         }
         ((ProgressBar) owner.companiesProgressBar).setVisibility(4);
         return;
     }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
     switch(kind) {

        case 0:
        // A failed details load only reports and hides the bar; the user sees no message, unlike a
        // failed company list load.
        TrackerHolder.report();
        ((ProgressBar) owner.jobsProgressBar).setVisibility(4);
        return;
         default:
         TrackerHolder.report();
         Context context = (AppCompatActivity) owner.activity;
         com.melbenor.appmobi.AppHelper.showError(context, context.getString(R.string.error_null_data));
         ((ProgressBar) owner.companiesProgressBar).setVisibility(4);
         return;
     }
    }
}
