/*
 * Turns a tap into a WebPagePopup that shows a post's page, hosted by the activity held in the
 * binder's detail.
 */
package action;

import android.view.View;

import app.jobs.JobDetailBinder;
import app.popups.WebPagePopup;

/**
 * The post detail popup's "next" button: opens the post's page in the web page popup. Kind 1
 * reads the post of the news / all jobs lists, any other kind the stored favorite.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final JobDetailBinder binder;

    public ActionClickListener(int kind, JobDetailBinder binder) {
        this.kind = kind;
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        // Only kind 1 reads detail.post; every other value reads detail.favorite, so the object
        // that kind points at must be set on the binder before the tap.
        String url = kind == 1 ? binder.detail.post.getPostUrl() : binder.detail.favorite.getPostUrl();
        new WebPagePopup(binder.detail.activity, url);
    }
}
