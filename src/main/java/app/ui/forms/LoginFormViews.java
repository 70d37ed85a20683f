package app.ui.forms;

import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Holds the login form's views. Every field is final and set once by the constructor. Nothing is
 * checked, so a null argument stays null in its field.
 */
public final class LoginFormViews {
    public final ScrollView scrollView;
    public final Button button;
    public final ProgressBar progressBar;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final EditText emailField;
    public final AutoCompleteTextView firstDropdown;
    public final AutoCompleteTextView secondDropdown;
    public final EditText passwordField;
    public final ProgressBar loadingIndicator;

    /**
     * The same views under the names the detail search screen reads them by.
     */
    public final ScrollView rootView;
    public final Button goCourseButton;
    public final ProgressBar goCourseLoading;
    public final AppCompatButton searchButton;
    public final AppCompatButton searchCompanyButton;
    public final EditText companyEdit;
    public final AutoCompleteTextView companyLocationEdit;
    public final AutoCompleteTextView locationEdit;
    public final EditText positionEdit;
    public final ProgressBar waitingProgress;

    /**
     * The search buttons and the progress bar under the names the ad callbacks read them by.
     */
    public final AppCompatButton jobSearchButton;
    public final AppCompatButton companyButton;
    public final AppCompatButton companySearchButton;
    public final ProgressBar loadingView;
    public final ProgressBar searchResultsView;

    /**
     * Arguments are positional and several pairs share a type (two progress bars, two dropdowns,
     * two AppCompat buttons), so a swapped pair still compiles and lands in the wrong field.
     */
    public LoginFormViews(ScrollView sv, Button btn, ProgressBar pb, AppCompatButton primary, AppCompatButton secondary,
                          EditText email, AutoCompleteTextView first, AutoCompleteTextView second,
                          EditText password, ProgressBar loading) {
        this.scrollView = sv;
        this.button = btn;
        this.progressBar = pb;
        this.primaryButton = primary;
        this.secondaryButton = secondary;
        this.emailField = email;
        this.firstDropdown = first;
        this.secondDropdown = second;
        this.passwordField = password;
        this.loadingIndicator = loading;
        this.rootView = sv;
        this.goCourseButton = btn;
        this.goCourseLoading = pb;
        this.searchButton = primary;
        this.searchCompanyButton = secondary;
        this.companyEdit = email;
        this.companyLocationEdit = first;
        this.locationEdit = second;
        this.positionEdit = password;
        this.waitingProgress = loading;
        this.jobSearchButton = primary;
        this.companyButton = secondary;
        this.companySearchButton = secondary;
        this.loadingView = loading;
        this.searchResultsView = loading;
    }
}
