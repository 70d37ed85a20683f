/*
 * Fills the views of five kinds of DialogX custom dialog: a company result list, a course list, a
 * search result list with a more button, a web page, and a job detail card. The constructor fixes
 * the layout and kind. onBind forwards to bindView, which casts owner by kind and stores the
 * adapters and progress bars it creates back on that owner.
 */
package app.jobs;

import android.text.Html;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.AdapterClickListener;
import app.adapters.ResultsAdapter;
import adapter.SearchAdapter;
import app.company.CompanySearchController;
import course.CourseLoader;
import app.listeners.ViewClickListener;
import app.popups.JobDetailsPopup;
import app.popups.WebPagePopup;
import paging.LoadMoreTask;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.melbenor.appmobi.R;
import com.melbenor.appmobi.models.NewDetails;

import java.util.List;

// kind selects which dialog layout is being bound.
public final class ViewBinder extends OnBindView<CustomDialog> {

    public final Object owner;

    /**
     * layoutId goes to OnBindView. kind fixes the owner's type: 0 CompanySearchController, 1
     * CourseLoader, 2 SearchCallback, 3 WebPagePopup, anything else JobDetailsPopup. A
     * mismatch fails with a ClassCastException in bindView.
     */
    public ViewBinder(Object owner, int layoutId, int kind) {
        super(layoutId);
        this.kind = kind;
        this.owner = owner;
    }

   public final int kind;

    @Override
    public final void onBind(CustomDialog holder, View view) {
        // Every kind routes to bindView; the holder must be the CustomDialog being bound.
        switch(kind) {

            case 0:
     bindView(holder, view);
     return;

             case 1:
     bindView(holder, view);
     return;

             case 2:
     bindView(holder, view);
     return;

             case 3:
     bindView(holder, view);
     return;

             default:

     bindView(holder, view);
    }
    }
    /**
     * Each case expects view to be inflated from the layout given to the constructor. findViewById
     * returns null for ids that layout lacks, and the next call on that view would throw.
     */
    public final void bindView(final CustomDialog holder, View view) {
        switch(this.kind) {

                                        case 0: {
                            RecyclerView recyclerView = view.findViewById(R.id.findCourseRecycler);
                    CompanySearchController controller = (CompanySearchController) owner;
                    controller.companiesProgressBar = (ProgressBar) view.findViewById(R.id.waitingBarCompany);
                // companiesProgressBar is replaced with this dialog's bar, which is the one
                // ResponseCallback's non-zero kinds hide. ResultsAdapter gets mode 0 here.
                controller.companyAdapter = new ResultsAdapter((AppCompatActivity) controller.activity, (List) controller.items, (StateHolder) controller.companiesState, 0);
                    recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
                    recyclerView.setAdapter((ResultsAdapter) controller.companyAdapter);

                 break;
                                        }

                                        case 1: {
                            RecyclerView recyclerView = view.findViewById(R.id.findCourseRecycler);
                    CourseLoader loader = (CourseLoader) owner;
                // The course list uses mode 2 with selectionHandler cast as LoadMoreTask.
                // loader.progressBar is hidden only after the adapter is attached.
                loader.adapter = new ResultsAdapter((AppCompatActivity) loader.activity, (List) loader.courses, (LoadMoreTask) loader.selectionHandler, 2);
                    recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
                    recyclerView.setAdapter((ResultsAdapter) loader.adapter);
                    ((ProgressBar) loader.progressBar).setVisibility(View.INVISIBLE);

                 break;
                                        }

                                        case 2: {
                            RecyclerView recyclerView = view.findViewById(R.id.customSearchFullRecyclerView);
                    Button customSearchMoreBtn = view.findViewById(R.id.customSearchMoreBtn);
                    ((SearchCallback) owner).owner.detailProgress = (ProgressBar) view.findViewById(R.id.waitingProgressBarDetails1);
                ((SearchCallback) owner).owner.adapter = new SearchAdapter(((SearchCallback) owner).owner.activity, ((SearchCallback) owner).owner.searchResult.getHits(), ((SearchCallback) owner).owner.selectionHandler);
                    recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
                    recyclerView.setAdapter(((SearchCallback) owner).owner.adapter);
                    // The scroll to lastVisiblePosition must follow setAdapter; before the adapter
                    // is set, the list has no items to move to.
                    recyclerView.scrollToPosition(((SearchCallback) owner).owner.lastVisiblePosition);
                    // The scroll listener and the more button both receive this binder, so they
                    // can reach the owner through it; the button listener also gets the
                    // RecyclerView and mode 3.
                    recyclerView.addOnScrollListener(new NextButtonScrollListener(this, customSearchMoreBtn));
                    customSearchMoreBtn.setOnClickListener(new AdapterClickListener(this, 3, recyclerView));
                    ((SearchCallback) owner).owner.searchProgress.setVisibility(View.INVISIBLE);

                 break;
                                        }

                                        case 3: {
                            // JavaScript and DOM storage are on, and scripts may not open windows
                            // by themselves while multiple-window support is enabled.
                            // PopupWebViewClient is set before loadUrl, so the first page load
                            // already goes through it.
                            WebView webView = view.findViewById(R.id.myWebPageView);
                    WebSettings webSettings = webView.getSettings();
                    webSettings.setJavaScriptEnabled(true);
                    webSettings.setDomStorageEnabled(true);
                    webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
                    webSettings.setSupportMultipleWindows(true);
                    webView.setWebViewClient(new PopupWebViewClient(this));
                    webView.loadUrl((String) ((WebPagePopup) owner).url);

                 break;
                                        }

                                        default: {
                                            // Any other kind treats owner as a JobDetailsPopup.
                                            // The description is HTML, turned into plain text
                                            // through Html.fromHtml(...).toString(), which drops
                                            // its formatting.
                                            TextView jobTitle = view.findViewById(R.id.jobDetailTitleTxt);
                    TextView jobSnippet = view.findViewById(R.id.jobDetailSnippetTxt);
                    TextView jobDate = view.findViewById(R.id.jobDetailDateTxt);
                    TextView jobLocation = view.findViewById(R.id.jobDetailLocationTxt);
                    Button jobNext = view.findViewById(R.id.jobDetailNextBtn);
                    TextView jobClose = view.findViewById(R.id.detailClose);


                    jobTitle.setText(((NewDetails) ((JobDetailsPopup) owner).details).getJobTitle());
                    jobSnippet.setText(Html.fromHtml(((NewDetails) ((JobDetailsPopup) owner).details).getDescription()).toString());
                   jobDate.setText(((NewDetails) ((JobDetailsPopup) owner).details).getCreationDate());
                   jobLocation.setText(((NewDetails) ((JobDetailsPopup) owner).details).getLocation());
                   // The next button gets this binder with mode 3; the close text gets the dialog
                   // holder itself with mode 2.
                   jobNext.setOnClickListener(new ViewClickListener(3, this));
                    jobClose.setOnClickListener(new RetryClickListener(holder, 2));

                 break;
                                        }

                 }

    }
}
