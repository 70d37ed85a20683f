package app.jobs2;

import android.view.View;

import base.TaskScheduler;
import popup.RetryTask;
import popup.SearchPresenter;

/**
 * Close handler. Every selector schedules the same RetryTask with code 1 on the presenter; the
 * selector only records which branch of JobDetailBinder made it.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final int selector;
    public final SearchPresenter presenter;

    public RetryClickListener(SearchPresenter presenter, int selector) {
        this.selector  = selector;
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        switch (selector) {
            case 0: {
                SearchPresenter presenter = this.presenter;
                // Runs through TaskScheduler, not inline in the click.
                TaskScheduler.schedule(new RetryTask(presenter, 1));
                return;
            }
            case 1: {
                SearchPresenter presenter = this.presenter;
                TaskScheduler.schedule(new RetryTask(presenter, 1));
                return;
            }
            default: {
                SearchPresenter presenter = this.presenter;
                TaskScheduler.schedule(new RetryTask(presenter, 1));
            }
                return;
        }
    }
}
