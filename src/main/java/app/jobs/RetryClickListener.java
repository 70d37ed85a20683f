/*
 * Dismisses the dialog it was built with when clicked; every selector value takes the same action.
 */
package app.jobs;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;

public final class RetryClickListener implements View.OnClickListener {
    public final int selector;
    public final CustomDialog presenter;

    public RetryClickListener(CustomDialog presenter, int selector) {
        this.selector  = selector;
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // The selector changes nothing here: all three branches only dismiss presenter, so a null
        // presenter throws NullPointerException whatever the value.
        switch (selector) {
            case 0: {
                CustomDialog presenter = this.presenter;
                presenter.dismiss();
                return;
            }
            case 1: {
                CustomDialog presenter = this.presenter;
                presenter.dismiss();
                return;
            }
            default: {
                CustomDialog presenter = this.presenter;
                presenter.dismiss();
            }
                return;
        }
    }
}
