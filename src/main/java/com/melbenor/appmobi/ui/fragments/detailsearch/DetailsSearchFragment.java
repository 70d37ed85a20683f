/*
 * Builds a search screen with two searches and a course button: onCreateView finds every required
 * child view, throwing a NullPointerException that names the first one missing, then wraps the
 * found views in a binding. setUpViews parses a country list from a raw JSON resource, passes each
 * country to a CountryListConsumer, and attaches one shared dropdown adapter to both location
 * fields. onClick validates a search form and matches the typed location to a country, then loads
 * an interstitial ad whose callback carries the search inputs. searchCompanies and showSearchForm
 * are static hooks that reach the view through the fragment's binding, so they work only while
 * that view exists.
 */
package com.melbenor.appmobi.ui.fragments.detailsearch;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.melbenor.appmobi.R;
import com.melbenor.appmobi.api.ManagerAll;
import com.melbenor.appmobi.models.CountryItem;
import com.melbenor.appmobi.models.realm.UserRealm;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.MalformedJsonException;
import app.jobs.ListResponseCallback;

import app.ui.forms.LoginFormViews;


import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.jobs.ComboSpinnerAction;

import com.google.gson.Gson;

import course.CourseLoader;

import repository.FavoritesRepository;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;


public class DetailsSearchFragment extends Fragment implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Holds the found views; it is set in onCreateView, cleared in onDestroyView, and read without
     * a null check by onClick and both static helpers.
     */
    public LoginFormViews binding;
    public InterstitialAd interstitialAd;
    /**
     * Replaced in setUpViews by the parsed list; onClick searches it to turn a typed location into
     * a country code.
     */
    public List countries;
    public Context context;
    public FavoritesRepository userRepository;
    /**
     * Backs the dropdown adapter of both location fields; it is created empty before the parsed
     * countries are passed to CountryListConsumer.
     */
    public ArrayList suggestions;
    public FragmentActivity activity;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached by the fragment machinery,
        // not here.
        View view = inflater.inflate(R.layout.details_search_fragment, container, false);
        // missingId is moved to each ID just before it is checked, so on falling through it names
        // the failed lookup; for example, if goCourse is absent, the exception names
        // R.id.goCourse.
        int missingId = R.id.bottomHelp;
        // bottomHelp, centerLinearDetails and topLinearDetails are only checked for presence; they
        // are not kept in the binding.
        if (ViewBindings.findChildViewById(view, R.id.bottomHelp) != null) {
            missingId = R.id.centerLinearDetails;
            if (ViewBindings.findChildViewById(view, R.id.centerLinearDetails) != null) {
                missingId = R.id.goCourse;
                Button goCourseButton = ViewBindings.findChildViewById(view, R.id.goCourse);
                if (goCourseButton != null) {
                    missingId = R.id.goCourseLoading;
                    ProgressBar goCourseLoading = ViewBindings.findChildViewById(view, R.id.goCourseLoading);
                    if (goCourseLoading != null) {
                        missingId = R.id.searchDetailBtnDD;
                        AppCompatButton searchButton = ViewBindings.findChildViewById(view,
                                R.id.searchDetailBtnDD);
                        if (searchButton != null) {
                            missingId = R.id.searchDetailCompanyBtnDD;
                            AppCompatButton searchCompanyButton = ViewBindings.findChildViewById(view,
                                    R.id.searchDetailCompanyBtnDD);
                            if (searchCompanyButton != null) {
                                missingId = R.id.searchDetailCompanyEdtTxt;
                                EditText companyEdit = ViewBindings.findChildViewById(view,
                                        R.id.searchDetailCompanyEdtTxt);
                                if (companyEdit != null) {
                                    missingId = R.id.searchDetailCompanyLocationEdtTxt;
                                    AutoCompleteTextView companyLocationEdit = (AutoCompleteTextView) ViewBindings
                                            .findChildViewById(view, R.id.searchDetailCompanyLocationEdtTxt);
                                    if (companyLocationEdit != null) {
                                        missingId = R.id.searchDetailLocationEdtTxt;
                                        AutoCompleteTextView locationEdit = (AutoCompleteTextView) ViewBindings
                                                .findChildViewById(view, R.id.searchDetailLocationEdtTxt);
                                        if (locationEdit != null) {
                                            missingId = R.id.searchDetailPositionEdtTxt;
                                            EditText positionEdit = ViewBindings.findChildViewById(view,
                                                    R.id.searchDetailPositionEdtTxt);
                                            if (positionEdit != null) {
                                                missingId = R.id.topLinearDetails;
                                                if (ViewBindings.findChildViewById(view, R.id.topLinearDetails) != null) {
                                                    missingId = R.id.waitingProgressBarDetails;
                                                    ProgressBar waitingProgress = (ProgressBar) ViewBindings
                                                            .findChildViewById(view, R.id.waitingProgressBarDetails);
                                                    if (waitingProgress != null) {
                                                        // The inflated root is cast to ScrollView, so the
                                                        // layout's root must be a ScrollView or this throws
                                                        // ClassCastException.
                                                        binding = new LoginFormViews((ScrollView) view,
                                                                goCourseButton, goCourseLoading, searchButton,
                                                                searchCompanyButton, companyEdit, companyLocationEdit,
                                                                locationEdit, positionEdit, waitingProgress);
                                                        return setUpViews();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Must run after binding is assigned, since it wires listeners on binding's views, and needs a
     * non-null context to open the raw resource.
     */
    private View setUpViews() {
        context = getContext();
        activity = getActivity();
        // The repository is used here only to read the saved profile that prefills the position
        // field.
        userRepository = new FavoritesRepository(21);
        // The runtime Type from CountryListType tells Gson which list shape to build from the
        // JSON.
        Type type = new CountryListType().getType();
        Gson gson = new Gson();
        suggestions = new ArrayList<>();
        countries = new ArrayList<CountryItem>();
        InputStreamReader reader = new InputStreamReader(context.getResources().openRawResource(R.raw.country),
                StandardCharsets.UTF_8);
        JsonReader jsonReader = new JsonReader(reader);
        // isEmpty stays true only if peek hits end of input, meaning the resource holds no JSON
        // token at all.
        boolean isEmpty = true;
        // Leniency applies only to reading the value; it is turned back off in the finally block.
        jsonReader.setLenient(true);
        Object object = null;
        try {
            jsonReader.peek();
            isEmpty = false;
            object = gson.getAdapter(TypeToken.get(type)).read(jsonReader);
        } catch (EOFException e) {
            // An empty resource leaves object null with no error; an EOF after the first token
            // means truncated JSON and becomes JsonSyntaxException.
            if (!isEmpty)
                throw new JsonSyntaxException(e);
        } catch (IllegalStateException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonSyntaxException(e);
        } catch (AssertionError e) {
            // Rethrown with a prefixed message, keeping the original error as the cause.
            throw new AssertionError("AssertionError (GSON 2.8.5): " + e.getMessage(), e);
        } finally {
            // Strict mode is restored before the next peek, so the check for trailing content runs
            // without leniency.
            jsonReader.setLenient(false);
        }
        try {
            // Rejects input with anything after the first value, such as two arrays back to back;
            // the check is skipped when nothing was read.
            if (object != null && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } catch (MalformedJsonException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
        try {
            // Closing the JsonReader also closes the InputStreamReader and the raw resource stream
            // under it.
            jsonReader.close();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }

        // Unchecked cast; the elements are used as CountryItem by the predicates in onClick.
        countries = (List<CountryItem>) object;
        // Every parsed country reaches a CountryListConsumer bound to this fragment before the
        // adapter over suggestions is built.
        countries.stream().forEach((country) -> {
            new CountryListConsumer(this).accept(country);
        });

        UserRealm user = userRepository.getProfile();
        // One adapter instance serves both location fields, so they always offer the same list.
        ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, suggestions);
        binding.locationEdit.setAdapter(adapter);
        binding.companyLocationEdit.setAdapter(adapter);
        // The fragment listens to all three buttons; onClick tells them apart by view ID.
        binding.searchButton.setOnClickListener(this);
        binding.searchCompanyButton.setOnClickListener(this);
        binding.goCourseButton.setOnClickListener(this);

        // A profile without a position leaves the field empty.
        binding.positionEdit.setText(user.getPosition() != null ? user.getPosition() : "");

        return binding.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed views; later access through binding fails
        // until onCreateView runs again.
        if (binding != null) {
            binding = null;
        }
    }

    @Override
    public final void onClick(View view) {
        // binding is set only between onCreateView and onDestroyView, so clicks must arrive
        // while the view exists.
        if (view.getId() == binding.searchButton.getId()) {
            String location = binding.locationEdit.getText().toString();
            String position = binding.positionEdit.getText().toString();
            // A country matches when one of its names equals the typed location, case ignored.
            CountryItem country = (CountryItem) countries.stream().filter(new CountryPredicate(location, 0))
                    .findFirst().orElse(new CountryItem());

            // A blank field or a location that names no country shows the input error.
            if (isBlank(location) || isBlank(position) || country.getCountryCode() == null) {
                com.melbenor.appmobi.AppHelper.showError(context, context.getString(R.string.error_emtpy_input));
                return;
            }

            // The button stays disabled after this; nothing in this method re-enables it, which
            // blocks repeat taps while the ad loads.
            binding.searchButton.setEnabled(false);
            binding.searchButton.setFocusable(false);
            binding.waitingProgress.setVisibility(View.VISIBLE);

            String countryCode = country.getCountryCode();
            AdRequest adRequest = new AdRequest.Builder().build();
            // DetailsSearchCallback gets kind 0 with the country code first and the position
            // second; the company branch passes kind 1 with the company first and the code second.
            InterstitialAd.load(requireContext(), getString(R.string.admob_inter_fast_search)
                    , adRequest, new DetailsSearchCallback(0, this, countryCode, position));
        } else if (view.getId() == binding.searchCompanyButton.getId()) {
            String company = binding.companyEdit.getText().toString();
            String location = binding.companyLocationEdit.getText().toString();
            // Same lookup as the position search but with 1 as the predicate's second argument.
            CountryItem country = (CountryItem) countries.stream().filter(new CountryPredicate(location, 1))
                    .findFirst().orElse(new CountryItem());

            // This form needs only company and location; the position field is not checked.
            if (isBlank(company) || isBlank(location)
                    || country.getCountryCode() == null) {
                com.melbenor.appmobi.AppHelper.showError(context, context.getString(R.string.error_emtpy_input));
                return;
            }

            binding.searchCompanyButton.setEnabled(false);
            binding.searchCompanyButton.setFocusable(false);
            binding.waitingProgress.setVisibility(View.VISIBLE);

            String countryCode = country.getCountryCode();
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(requireContext(), getString(R.string.admob_inter_fast_search)
                    , adRequest, new DetailsSearchCallback(1, this, company, countryCode));

        } else if (view.getId() == binding.goCourseButton.getId()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            // Swaps the button for its spinner; showSearchForm swaps them back.
            binding.goCourseButton.setVisibility(View.GONE);
            binding.goCourseLoading.setVisibility(View.VISIBLE);

            // Uses a different ad unit string from the two searches, and ComboSpinnerAction with 3
            // as its callback.
            InterstitialAd.load(requireContext(), getString(R.string.admob_inter_go_course_in_search)
                    , adRequest, new ComboSpinnerAction(3, this));
        }

    }

    // True when the text has no non-whitespace code point
    private static boolean isBlank(String text) {
        // Walks by code point, so a surrogate pair advances two chars; for example, "  a" returns
        // false at index 2, while "" and "   " return true.
        int length = text.length();
        int codePoint;
        for (int index = 0; index < length; index += Character.charCount(codePoint)) {
            codePoint = text.codePointAt(index);
            if (!Character.isWhitespace(codePoint)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Static with an explicit fragment; the fragment's view must still exist, because
     * binding is cleared in onDestroyView.
     */
    public static void searchCompanies(DetailsSearchFragment fragment, String company, String countryCode) {
        // Progress is shown again here, even if it was already made visible when the company
        // search started.
        fragment.binding.waitingProgress.setVisibility(View.VISIBLE);
        // The callback gets 3 and the fragment, so the search result is handled against this same
        // fragment.
        ListResponseCallback callback =
                new ListResponseCallback(3, fragment);
        // The request is enqueued, so this returns before the result arrives.
        ManagerAll.getInstance().companySearch(company, countryCode)
                .enqueue(callback);
    }

    public static void showSearchForm(DetailsSearchFragment fragment) {
        // Undoes the goCourse click's swap, showing the button again and hiding its spinner.
        fragment.binding.goCourseButton.setVisibility(View.VISIBLE);
        fragment.binding.goCourseLoading.setVisibility(View.GONE);
        // The CourseLoader is given the activity and the shared progress bar; the instance itself
        // is not kept.
        new CourseLoader(fragment.activity, fragment.binding.waitingProgress);
    }
}
