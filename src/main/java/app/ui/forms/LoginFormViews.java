/*
 * Bundles ten views of one screen into an immutable holder. Its only code is the constructor,
 * which assigns them in parameter order.
 */
package app.ui.forms;

import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Holds the detail search form's views. Every field is final and set once by the constructor. Nothing is
 * checked, so a null argument stays null in its field.
 */
public final class LoginFormViews {
    public final ScrollView rootView;
    public final Button goCourseButton;
    /**
     * goCourseLoading and waitingProgress are both ProgressBars and are told apart only by their
     * position in the constructor.
     */
    public final ProgressBar goCourseLoading;
    public final AppCompatButton searchButton;
    public final AppCompatButton searchCompanyButton;
    public final EditText companyEdit;
    public final AutoCompleteTextView companyLocationEdit;
    public final AutoCompleteTextView locationEdit;
    public final EditText positionEdit;
    public final ProgressBar waitingProgress;

    /**
     * Several parameters share a type: two AppCompatButtons, two EditTexts, two
     * AutoCompleteTextViews and two ProgressBars. Swapping any pair at a call site still compiles
     * but puts views in the wrong fields.
     */
    public LoginFormViews(ScrollView rootView, Button goCourseButton, ProgressBar goCourseLoading, AppCompatButton searchButton, AppCompatButton searchCompanyButton,
                          EditText companyEdit, AutoCompleteTextView companyLocationEdit, AutoCompleteTextView locationEdit,
                          EditText positionEdit, ProgressBar waitingProgress) {
        this.rootView = rootView;
        this.goCourseButton = goCourseButton;
        this.goCourseLoading = goCourseLoading;
        this.searchButton = searchButton;
        this.searchCompanyButton = searchCompanyButton;
        this.companyEdit = companyEdit;
        this.companyLocationEdit = companyLocationEdit;
        this.locationEdit = locationEdit;
        this.positionEdit = positionEdit;
        this.waitingProgress = waitingProgress;
    }
}
