package app.jobs2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ResultsAdapter;
import app.base.BaseActivity;
import app.bind.DialogBinder;
import app.dialog.PopupDialog;

import com.melbenor.appmobi.R;
import com.melbenor.appmobi.models.companyjobs.CompanyJobs;

import retrofit2.Response;

/**
 * Built only by ResponseCallback after it checked for a successful response with a non-null body
 * and at least one hit.
 */
public final class CompanyJobsBinder extends DialogBinder {

    public final Response response;

    public final ResponseCallback parent;

    public CompanyJobsBinder(ResponseCallback parent, Response response) {
        super(R.layout.custom_find_course);
        this.response = response;
        this.parent = parent;
    }

    @Override
    public final void onBind(View view, Object object) {
        final PopupDialog holder = (PopupDialog) object;
        RecyclerView recyclerView = view.findViewById(R.id.findCourseRecycler);
        // Stored on the controller so the job-details callback can hide this bar when its load
        // ends.
        parent.owner.jobsProgressBar = (ProgressBar) view.findViewById(R.id.waitingBarCompany);
        parent.owner.jobsAdapter = new ResultsAdapter((BaseActivity) parent.owner.activity, ((CompanyJobs) response.body()).getHits(), (StateHolder) parent.owner.jobsState, 1);
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        recyclerView.setAdapter((ResultsAdapter) parent.owner.jobsAdapter);

    }
}
