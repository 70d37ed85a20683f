/*
 * Binds the company-jobs dialog layout. It fills a list with the job hits from a successful
 * company-jobs response and hands the dialog's progress bar and adapter back to the controller
 * that started the request.
 */
package app.jobs;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.adapters.ResultsAdapter;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import com.melbenor.appmobi.R;
import com.melbenor.appmobi.models.companyjobs.CompanyJobs;

import retrofit2.Response;

public final class CompanyJobsBinder extends OnBindView<CustomDialog> {

    /**
     * Read only in onBind; its body must be a non-null CompanyJobs, which ResponseCallback checks
     * before building this binder.
     */
    public final Response response;

    public final ResponseCallback parent;

    public CompanyJobsBinder(ResponseCallback parent, Response response) {
        super(R.layout.custom_find_course);
        this.response = response;
        this.parent = parent;
    }

    @Override
    public final void onBind(CustomDialog object, View view) {
        final CustomDialog holder = object;
        RecyclerView recyclerView = view.findViewById(R.id.findCourseRecycler);
        // Replacing jobsProgressBar means a later kind-0 ResponseCallback hides this dialog's bar.
        // The final adapter argument 1 sets this list apart from the company (0) and course (2)
        // lists built in ViewBinder.
        parent.owner.jobsProgressBar = (ProgressBar) view.findViewById(R.id.waitingBarCompany);
        parent.owner.jobsAdapter = new ResultsAdapter((AppCompatActivity) parent.owner.activity, ((CompanyJobs) response.body()).getHits(), (StateHolder) parent.owner.jobsState, 1);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter((ResultsAdapter) parent.owner.jobsAdapter);

    }
}
