/*
 * Builds the job listings screen: it inflates the layout, binds the child views by hand and wires
 * each control to a listener class that calls back into this fragment's public fields. The country
 * spinner, the job-title checkbox, scroll paging and the load-more button all lead to
 * JobsViewModel.loadPosts, using the countryCode, pageNumber and profile position held here.
 * PostsObserver renders whatever postsLiveData emits. The listeners read binding directly, so they
 * depend on it being set between onCreateView and onDestroyView.
 */
package app.jobs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.melbenor.appmobi.R;

import common.ItemSpacing;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.MobileAds;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.List;

import logging.DebugLogger;

import observers.EventObserver;

import scroll.PaginationScrollListener;

import repository.FavoritesRepository;

import com.google.android.gms.ads.AdRequest;

public class JobsFragment extends Fragment implements View.OnClickListener {

    /**
     * Zero, assigned in a static block; FavoriteToggleListener and ReportClickListener read it.
     */
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public Context context;
    public FragmentActivity adHost;
    public InterstitialAd interstitialAd;
    public com.melbenor.appmobi.databinding.AllsFragmentBinding binding;
    public JobsViewModel viewModel;
    public AppCompatActivity activity;
    /**
     * Read here and by the listeners for getProfile().getPosition(), the job title the checkbox
     * filter sends as the category.
     */
    public FavoritesRepository jobTitleFilter;
    /**
     * countryCode stays null until the spinner reports a selection; countryName is passed to each
     * list adapter.
     */
    public String countryCode, countryName;
    /**
     * pageNumber starts at 1, and lastVisiblePosition is where the list scrolls after each
     * refresh. adCounter gates the spinner: only the first selection reloads without an
     * interstitial.
     */
    public int pageNumber = 1, lastVisiblePosition = 0, adCounter = 0;
    /**
     * One PostsObserver, handed to every InfoScreen adapter as its row click listener.
     */
    public final PostsObserver postsObserver = new PostsObserver(this);
    /**
     * Spacing shared by every adapter that PostsObserver builds.
     */
    public final ItemSpacing itemSpacing = new ItemSpacing(2);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DebugLogger.debug();
        // Scoped to this fragment, so the view model, and the first request its constructor sends,
        // survive a view being recreated but not the fragment itself.
        viewModel = new ViewModelProvider(this).get(JobsViewModel.class);
        View v = inflater.inflate(R.layout.alls_fragment, container, false);
        // viewId follows the lookups: each nested check moves it on, so on failure the exception
        // below names the first child that was not found.
        int viewId = R.id.allNewsProgressBar;
        ProgressBar progressBar = androidx.viewbinding.ViewBindings.findChildViewById(v, R.id.allNewsProgressBar);
        if (progressBar != null) {
            viewId = R.id.allsRecyclerView;
            RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(v, R.id.allsRecyclerView);
            if (recyclerView != null) {
                viewId = R.id.loadMoreBtn;
                AppCompatButton loadMoreButton = androidx.viewbinding.ViewBindings.findChildViewById(v, R.id.loadMoreBtn);
                if (loadMoreButton != null) {
                    viewId = R.id.locationLinearAll;
                    LinearLayout locationLayout = androidx.viewbinding.ViewBindings.findChildViewById(v, R.id.locationLinearAll);
                    if (locationLayout != null) {
                        viewId = R.id.locationSpinnerAll;
                        SmartMaterialSpinner locationSpinner = androidx.viewbinding.ViewBindings.findChildViewById(v, R.id.locationSpinnerAll);
                        if (locationSpinner != null) {
                            viewId = R.id.newsNullHintsSecond;
                            TextView emptyHint = androidx.viewbinding.ViewBindings.findChildViewById(v, R.id.newsNullHintsSecond);
                            if (emptyHint != null) {
                                viewId = R.id.siteCheckboxSecond;
                                CheckBox siteCheckbox = androidx.viewbinding.ViewBindings.findChildViewById(v, R.id.siteCheckboxSecond);
                                if (siteCheckbox != null) {
                                    // Built only when all seven children are found; the root must
                                    // be a ConstraintLayout or the cast throws.
                                    binding = new com.melbenor.appmobi.databinding.AllsFragmentBinding(
                                            (ConstraintLayout) v, progressBar, recyclerView, loadMoreButton, locationLayout, locationSpinner, emptyHint, siteCheckbox);
                                    context = getContext();
                                    adHost = getActivity();
                                    activity = (AppCompatActivity) getActivity();
                                    DebugLogger.debug();
                                    // The Mobile Ads SDK is initialized each time the view is
                                    // created; EventObserver kind 2 receives the completion.
                                    MobileAds.initialize(activity, new EventObserver(2));
                                    ((AppCompatButton) binding.loadMoreBtn).setOnClickListener(this);
                                    String savedCode = com.melbenor.appmobi.AppHelper.defaultCountryCode();
                                    if (com.melbenor.appmobi.AppHelper.isCountryCode(savedCode)) {
                                        // If AppHelper.isCountryCode(savedCode) is false, loc_united_states is
                                        // shown. The spinner below and JobsViewModel fall back to
                                        // "US" in the same way.
                                        countryName = com.melbenor.appmobi.AppHelper.countryName(context, savedCode);
                                    } else countryName = context.getString(R.string.loc_united_states);
                                    // The label is formatted with the profile position, or with an
                                    // empty string when there is none, so it can show no title.
                                    jobTitleFilter = new FavoritesRepository(21);
                                    ((CheckBox) binding.siteCheckboxSecond).setText(String.format(getString(R.string.job_title_get), jobTitleFilter.getProfile() != null && jobTitleFilter.getProfile().getPosition() != null ? jobTitleFilter.getProfile().getPosition() : ""));
                                    // Bound to the view lifecycle owner, so updates stop once the
                                    // view is destroyed and binding is cleared. This is a new
                                    // PostsObserver, separate from postsObserver, although both
                                    // refer to this fragment.
                                    viewModel.postsLiveData.observe(getViewLifecycleOwner(), new PostsObserver(this));
                                    ((RecyclerView) binding.allsRecyclerView).addOnScrollListener(new PaginationScrollListener(1, this));
                                    ((CheckBox) binding.siteCheckboxSecond).setOnCheckedChangeListener(new CheckedChangeListener(0, this));
                                    // Localized country names; the default entry is found by
                                    // matching the name for the code, not by index.
                                    List names = com.melbenor.appmobi.AppHelper.countryNames(context);
                                    ((SmartMaterialSpinner) binding.locationSpinnerAll).setItem(names);
                                    String defaultCode = com.melbenor.appmobi.AppHelper.defaultCountryCode();
                                    // The same US fallback as the countryName block above, worked
                                    // out again here.
                                    if (!com.melbenor.appmobi.AppHelper.isCountryCode(defaultCode)) defaultCode = "US";
                                    String defaultCountryName = com.melbenor.appmobi.AppHelper.countryName(context, defaultCode);
                                    ((SmartMaterialSpinner) binding.locationSpinnerAll).setSelection(names.indexOf(defaultCountryName));
                                    ((SmartMaterialSpinner) binding.locationSpinnerAll).setOnItemSelectedListener(new SpinnerSelectionListener(this, names, 0));
                                    return binding.root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its resource
        // name for the message.
        String missingId = v.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view hierarchy is not kept; anything that reads binding after
        // this gets null.
        if (binding != null) binding = null;
    }

    @Override
    public final void onClick(View v) {
        // Only the load-more button is handled. Its interstitial uses JobsAdCallback kind 0, which
        // advances pageNumber.
        if (v.getId() == ((AppCompatButton) binding.loadMoreBtn).getId()) {
            DebugLogger.debug();
            AdRequest request = new AdRequest.Builder().build();

            InterstitialAd.load(adHost, getString(R.string.admob_inter_more_load), request, new JobsAdCallback(this, 0));
        }
    }
}
