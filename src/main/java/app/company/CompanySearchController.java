/*
 * Runs the company search dialogs in order: the constructor opens the company list, a picked
 * company loads its jobs, and a picked job loads its details. Each load goes through a
 * ResponseCallback that holds this controller. The two StateHolders wrap the same controller, one
 * per list. The adapters and progress bars are not set here and must be assigned before the loads
 * that use them.
 */
package app.company;

import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.melbenor.appmobi.R;
import com.melbenor.appmobi.api.ManagerAll;
import com.melbenor.appmobi.models.companysearch.HitsItem;

import java.util.List;

import app.adapters.ResultsAdapter;
import app.jobs.ResponseCallback;
import app.jobs.StateHolder;
import app.jobs.ViewBinder;

/**
 * The company list of one company search. Building it opens the list dialog; a picked company's
 * jobs open in a second dialog, and a picked job's details in a third.
 */
public final class CompanySearchController {
    public final FragmentActivity activity;
    public final List<HitsItem> items;
    public final StateHolder companiesState;
    public final StateHolder jobsState;
    public ResultsAdapter companyAdapter;
    public ResultsAdapter jobsAdapter;
    public ProgressBar companiesProgressBar;
    public ProgressBar jobsProgressBar;
    // The ad shown before a company's jobs load, held while it is shown.
    public InterstitialAd interstitialAd;

    public CompanySearchController(FragmentActivity activity, List<HitsItem> items) {
        this.activity = activity;
        this.items = items;
        this.companiesState = new StateHolder(this);
        this.jobsState = new StateHolder(this);
        // The dialog is shown from the constructor, after both states exist, so creating the
        // controller is what opens the list.
        CustomDialog.build(new ViewBinder(this, R.layout.custom_find_course, 0)).show();
    }

    /**
     * A company picked in the list once its ad has closed.
     */
    public final void onCompanySelected(HitsItem company) {
        // Delegates to loadDetail, so both entry points behave the same.
        loadDetail(company);
    }

    /**
     * Loads the company's jobs; ResponseCallback opens them and hides the list's bar.
     */
    public final void loadDetail(HitsItem company) {
        // companiesProgressBar must be assigned by this point, or this call throws. The bar stays
        // visible until the callback hides it.
        companiesProgressBar.setVisibility(View.VISIBLE);
        ManagerAll.getInstance().companyJobs(company.getId()).enqueue(new ResponseCallback(this, 1));
    }

    /**
     * Loads one of the company's jobs; ResponseCallback opens its details and hides the jobs bar.
     */
    public final void onJobSelected(com.melbenor.appmobi.models.companyjobs.HitsItem job) {
        jobsProgressBar.setVisibility(View.VISIBLE);
        // The job's id and locality select its details. Kind 0 marks this details load, as kind 1
        // marks the jobs load above.
        ManagerAll.getInstance().newDetails(job.getId(), job.getLocality()).enqueue(new ResponseCallback(this, 0));
    }
}
