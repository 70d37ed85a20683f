package app.jobs2;

import android.text.Html;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.AdapterClickListener;
import app.adapters.ResultsAdapter;
import app.adapters.SearchHitsAdapter;
import app.base.BaseActivity;
import app.bind.DialogBinder;
import app.company.CompanySearchController;
import app.courses.CourseSearchController;
import app.dialog.PopupDialog;
import app.listeners.ViewClickListener;
import app.popups.JobDetailsPopup;
import app.popups.WebPagePopup;
import app.selection.SelectionHandler;

import com.melbenor.appmobi.R;
import com.melbenor.appmobi.models.NewDetails;

import java.util.List;

// kind selects which dialog layout is being bound.
public final class ViewBinder extends DialogBinder {

    public final Object owner;

    /**
     * layoutId goes to DialogBinder. kind fixes the owner's type: 0 CompanySearchController, 1
     * CourseSearchController, 2 SearchCallback, 3 WebPagePopup, anything else JobDetailsPopup. A
     * mismatch fails with a ClassCastException in bindView.
     */
    public ViewBinder(Object owner, int layoutId, int kind) {
        super(layoutId);
        this.kind = kind;
        this.owner = owner;
    }

   public final int kind;

    @Override
    public final void onBind(View view, Object holder) {
        // Every kind routes to bindView; the holder must be the PopupDialog being bound.
        switch(kind) {

            case 0:
     bindView((PopupDialog) holder, view);
     return;

             case 1:
     bindView((PopupDialog) holder, view);
     return;

             case 2:
     bindView((PopupDialog) holder, view);
     return;

             case 3:
     bindView((PopupDialog) holder, view);
     return;

             default:

     bindView((PopupDialog) holder, view);
    }
    }
    public final void bindView(final PopupDialog holder, View view) {
        switch(this.kind) {

                                        case 0: {
                            RecyclerView recyclerView = view.findViewById(R.id.findCourseRecycler);
                    CompanySearchController quiz = (CompanySearchController) owner;
                    // Kept on the controller so ResponseCallback can hide this dialog's bar when
                    // the company list load ends.
                    quiz.companiesProgressBar = (ProgressBar) view.findViewById(R.id.waitingBarCompany);
                // Company results use adapter mode 0 with companiesState; a company's own job list
                // uses mode 1 with jobsState.
                quiz.companyAdapter = new ResultsAdapter((BaseActivity) quiz.activity, (List) quiz.items, (StateHolder) quiz.companiesState, 0);
                    recyclerView.setLayoutManager(new LinearLayoutManager(1));
                    recyclerView.setAdapter((ResultsAdapter) quiz.companyAdapter);

                 break;
                                        }

                                        case 1: {
                            RecyclerView recyclerView = view.findViewById(R.id.findCourseRecycler);
                    CourseSearchController quiz = (CourseSearchController) owner;
                // Course results use mode 2 and take the selection handler instead of a
                // StateHolder.
                quiz.adapter = new ResultsAdapter((BaseActivity) quiz.activity, (List) quiz.items, (SelectionHandler) quiz.selectionHandler, 2);
                    recyclerView.setLayoutManager(new LinearLayoutManager(1));
                    recyclerView.setAdapter((ResultsAdapter) quiz.adapter);
                    ((ProgressBar) quiz.progressBar).setVisibility(View.INVISIBLE);

                 break;
                                        }

                                        case 2: {
                            RecyclerView recyclerView = view.findViewById(R.id.customSearchFullRecyclerView);
                    Button customSearchMoreBtn = view.findViewById(R.id.customSearchMoreBtn);
                    ((SearchCallback) owner).owner.progressBar = (ProgressBar) view.findViewById(R.id.waitingProgressBarDetails1);
                ((SearchCallback) owner).owner.adapter = new SearchHitsAdapter(((SearchCallback) owner).owner.activity, ((SearchCallback) owner).owner.searchResult.getHits(), ((SearchCallback) owner).owner.selectionHandler);
                    recyclerView.setLayoutManager(new LinearLayoutManager(1));
                    recyclerView.setAdapter(((SearchCallback) owner).owner.adapter);
                    recyclerView.g0(((SearchCallback) owner).owner.scrollPosition);
                    // The more button is driven both by scrolling and by its own click listener,
                    // which is given this recycler.
                    recyclerView.j(new NextButtonScrollListener(this, customSearchMoreBtn));
                    customSearchMoreBtn.setOnClickListener(new AdapterClickListener(this, 3, recyclerView));
                    ((SearchCallback) owner).owner.loadingView.setVisibility(View.INVISIBLE);

                 break;
                                        }

                                        case 3: {
                            WebView webView = view.findViewById(R.id.myWebPageView);
                    WebSettings webSettings = webView.getSettings();
                    // The page may run JavaScript and use DOM storage, but script may not open
                    // windows on its own.
                    webSettings.setJavaScriptEnabled(true);
                    webSettings.setDomStorageEnabled(true);
                    webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
                    webSettings.setSupportMultipleWindows(true);
                    // Page navigation inside the popup goes through PopupWebViewClient tied to
                    // this binder.
                    webView.setWebViewClient(new PopupWebViewClient(this));
                    webView.loadUrl((String) ((WebPagePopup) owner).url);

                 break;
                                        }

                                        default: {
                                            TextView jobTitle = view.findViewById(R.id.jobDetailTitleTxt);
                    TextView jobSnippet = view.findViewById(R.id.jobDetailSnippetTxt);
                    TextView jobDate = view.findViewById(R.id.jobDetailDateTxt);
                    TextView jobLocation = view.findViewById(R.id.jobDetailLocationTxt);
                    Button jobNext = view.findViewById(R.id.jobDetailNextBtn);
                    TextView jobClose = view.findViewById(R.id.detailClose);


                    jobTitle.setText(((NewDetails) ((JobDetailsPopup) owner).details).getJobTitle());
                    // fromHtml parses the description's markup and toString drops the styling, so
                    // the snippet shows plain text.
                    jobSnippet.setText(Html.fromHtml(((NewDetails) ((JobDetailsPopup) owner).details).getDescription()).toString());
                   jobDate.setText(((NewDetails) ((JobDetailsPopup) owner).details).getCreationDate());
                   jobLocation.setText(((NewDetails) ((JobDetailsPopup) owner).details).getLocation());
                   jobNext.setOnClickListener(new ViewClickListener(3, this));
                    // The close listener is given the dialog itself, while the next button's
                    // listener is given this binder.
                    jobClose.setOnClickListener(new RetryClickListener(holder, 2));

                 break;
                                        }

                 }

    }
}
