/*
 * Shows the news screen: a location spinner, a job-title checkbox, a progress bar, an empty-list
 * hint and a recycler of posts. onCreateView inflates the layout, checks each required child view
 * by ID, builds the binding, then wires the spinner, the checkbox and the posts observer. The view
 * model starts its first load by itself when it is created. Later loads are left to
 * SpinnerSelectionListener and CheckedChangeListener, which receive this fragment. Posts arriving
 * through postsLiveData are rendered by NewsCallbacks, and the binding lives from onCreateView
 * until onDestroyView.
 */
package app.news;

import android.content.Context;
import android.os.Bundle;
import com.melbenor.appmobi.databinding.NewsFragmentBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.melbenor.appmobi.R;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import repository.FavoritesRepository;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import common.ItemSpacing;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import observers.EventObserver;

import androidx.lifecycle.ViewModelProvider;

import app.jobs.CheckedChangeListener;
import app.jobs.SpinnerSelectionListener;

public class NewsFragment extends Fragment {

    public static final int DEFAULT_FLAG = 0;

    public PostsViewModel viewModel;
    public int adCounter = 0;
    public String countryCode;

    public NewsFragmentBinding binding;
    public Context context;
    public AppCompatActivity activity;

    /**
     * Holds the same activity as the activity field, typed as FragmentActivity for the progress
     * bar and the interstitial load in NewsCallbacks.
     */
    public FragmentActivity adHost;
    /**
     * Created along with the fragment, before any view exists, and passed to each adapter as its
     * item click listener.
     */
    public final NewsCallbacks callbacks = new NewsCallbacks(this);
    /**
     * One instance shared by every adapter that NewsCallbacks.onChanged builds.
     */
    public final ItemSpacing itemSpacing = new ItemSpacing(3);
    public InterstitialAd interstitialAd;
    /**
     * Supplies the profile whose position fills the checkbox label; it is recreated on each
     * onCreateView.
     */
    public FavoritesRepository jobTitleFilter;
    /**
     * Set in onCreateView from the default country code, or the localized United States string,
     * and handed to each adapter.
     */
    public String countryName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so the provider returns the same view model across view
        // recreation and its constructor load runs only once.
        viewModel = new ViewModelProvider(this).get(PostsViewModel.class);

        // attachToRoot is false because the container attaches the returned view itself.
        View inflated = inflater.inflate(R.layout.news_fragment, container, false);

        // id always holds the ID being checked next, so when a lookup fails the exception at the
        // end names exactly that view.
        int id = R.id.locationLinear;
        LinearLayout locationLinear = androidx.viewbinding.ViewBindings.findChildViewById(inflated, R.id.locationLinear);

        if (locationLinear != null) {
            id = R.id.locationSpinner;
            SmartMaterialSpinner locationSpinner = androidx.viewbinding.ViewBindings.findChildViewById(inflated, R.id.locationSpinner);

            if (locationSpinner != null) {
                id = R.id.newLoadingProgressBar;
                ProgressBar progress = androidx.viewbinding.ViewBindings.findChildViewById(inflated, R.id.newLoadingProgressBar);

                if (progress != null) {
                    id = R.id.newsNullHints;
                    TextView nullHints = androidx.viewbinding.ViewBindings.findChildViewById(inflated, R.id.newsNullHints);

                    if (nullHints != null) {
                        id = R.id.newsRecyclerView;
                        RecyclerView recycler = androidx.viewbinding.ViewBindings.findChildViewById(inflated, R.id.newsRecyclerView);

                        if (recycler != null) {
                            id = R.id.newsTopHintText;
                            TextView topHint = androidx.viewbinding.ViewBindings.findChildViewById(inflated, R.id.newsTopHintText);

                            if (topHint != null) {
                                id = R.id.siteCheckbox;
                                CheckBox siteCheckbox = androidx.viewbinding.ViewBindings.findChildViewById(inflated, R.id.siteCheckbox);

                                if (siteCheckbox != null) {
                                    // Reached only when all seven children were found, so the
                                    // binding never holds a null view.
                                    binding = new NewsFragmentBinding(
                                            (RelativeLayout) inflated,
                                            locationLinear,
                                            locationSpinner,
                                            progress,
                                            nullHints,
                                            recycler,
                                            topHint,
                                            siteCheckbox
                                    );
                                    // context and activity are refreshed on each view creation;
                                    // the cast throws ClassCastException if the host activity is
                                    // not an AppCompatActivity.
                                    context = getContext();
                                    activity = (AppCompatActivity) getActivity();
                                    adHost = getActivity();

                                    // Runs on every view creation, before any interstitial load
                                    // that onPostClicked may start.
                                    MobileAds.initialize(activity, new EventObserver(4));

                                    jobTitleFilter = new FavoritesRepository(21);

                                    // Checkbox text
                                    String title = "";
                                    // A null profile or a null position leaves title empty, and
                                    // the label is then formatted with an empty string.
                                    if (jobTitleFilter.getProfile() != null) {
                                        if (jobTitleFilter.getProfile().getPosition() != null) {
                                            title = jobTitleFilter.getProfile().getPosition();
                                        }
                                    }
                                    ((CheckBox) binding.siteCheckbox).setText(
                                            String.format(context.getString(R.string.job_title_get), title));

                                    // Locations list
                                    List<String> items = com.melbenor.appmobi.AppHelper.countryNames(context);
                                    ((SmartMaterialSpinner) binding.locationSpinner).setItem(items);

                                    // Default country code
                                    String code = com.melbenor.appmobi.AppHelper.defaultCountryCode();
                                    // A code that fails AppHelper.isCountryCode is replaced by "US" before its
                                    // spinner label is resolved. If that label is not in items,
                                    // indexOf gives -1 and that is passed to setSelection.
                                    final String finalCode = !com.melbenor.appmobi.AppHelper.isCountryCode(code) ? "US" : code;

                                    // Default label for selected spinner
                                    String label = com.melbenor.appmobi.AppHelper.countryName(context, finalCode);
                                    ((SmartMaterialSpinner) binding.locationSpinner).setSelection(items.indexOf(label));

                                    ((SmartMaterialSpinner) binding.locationSpinner).setOnItemSelectedListener(
                                            new SpinnerSelectionListener(this, items, 1));

                                    // Location string fallback
                                    String cc = com.melbenor.appmobi.AppHelper.defaultCountryCode();
                                    // Repeats the validity check with a fresh defaultCountryCode
                                    // call; an invalid code gives the localized United States
                                    // string rather than AppHelper's name for "US".
                                    if (com.melbenor.appmobi.AppHelper.isCountryCode(cc)) {
                                        this.countryName = com.melbenor.appmobi.AppHelper.countryName(context, cc);
                                    } else {
                                        this.countryName = context.getString(R.string.loc_united_states);
                                    }

                                    // LiveData observation
                                    viewModel.postsLiveData.observe(getViewLifecycleOwner(), new NewsCallbacks(this));

                                    // Checkbox behavior
                                    ((CheckBox) binding.siteCheckbox).setOnCheckedChangeListener(new CheckedChangeListener(1, this));

                                    // Returning the root ends the success path; failing any nested
                                    // check falls through to the exception below.
                                    return binding.root;
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the last ID tried into its package:type/entry name for the
        // message.
        String missing = inflated.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override
    public void onDestroyView() {
        // The binding is dropped with the view. Code that reads binding after onDestroyView runs would
        // dereference null.
        super.onDestroyView();
        if (binding != null) {
            binding = null;
        }
    }
}
