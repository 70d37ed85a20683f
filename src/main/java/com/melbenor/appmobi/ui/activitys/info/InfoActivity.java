/*
 * Runs a paged onboarding flow: onCreate binds the layout, gives the pager an InfoScreen adapter
 * that reports button presses back to this activity, and links the circle indicator.
 * handlePageChange moves one page back or forward within bounds. A forward press on position 5
 * also writes a copy of the profile to Realm through FavoritesRepository, once per instance, and
 * starts an interstitial load. openMainActivity hides the progress bar and replaces this screen
 * with MainActivity.
 */
package com.melbenor.appmobi.ui.activitys.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.melbenor.appmobi.R;
import com.melbenor.appmobi.models.realm.UserRealm;
import com.melbenor.appmobi.ui.activitys.main.MainActivity;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import screens.InfoScreen;
import app.jobs.ComboSpinnerAction;

import androidx.viewbinding.ViewBindings;

import io.realm.Realm;

import repository.FavoritesRepository;

import me.relex.circleindicator.CircleIndicator3;

import pager.InfoPageListener;

import views.ActivityInfoBinding;

import com.google.android.gms.ads.AdRequest;

public class InfoActivity extends AppCompatActivity implements InfoPageListener {

    public ActivityInfoBinding binding;
    public InterstitialAd interstitialAd;
    /**
     * A plain field, not saved to the Bundle, so a recreated activity starts at false again.
     */
    public boolean profileSaved = false;
    public FavoritesRepository realmProvider;

    @Override // pager.InfoPageListener
    public final void handlePageChange(int currentPosition, int button, int pageCount, UserRealm profile) {
        if (button == 0 && currentPosition > 0) {
            binding.infoViewPager.setCurrentItem(currentPosition - 1);
        } else if (button == 1 && currentPosition != pageCount - 1) {
            binding.infoViewPager.setCurrentItem(currentPosition + 1);
        }
        // The save is tied to position 5 whatever pageCount is. The profileSaved flag is set before
        // the write, so later taps cannot save the profile twice or start a second ad load.
        if (button == 1 && currentPosition == 5 && !profileSaved) {
            profileSaved = true;
            // With pageCount 6, a forward press on position 5 does not move the pager because 5
            // equals pageCount - 1, but the profile is still saved.
            FavoritesRepository r = realmProvider;
            Realm openedRealm = r.openRealm();
            // The opened Realm is kept on the repository, and the later calls go through r.realm;
            // it is closed after the commit.
            r.realm = openedRealm;
            openedRealm.beginTransaction();
            // A new object is created inside the transaction and filled field by field from
            // profile; profile itself is not written.
            UserRealm userRealm = (UserRealm) ((Realm) r.realm).createObject(UserRealm.class);
            userRealm.setName(profile.getName());
            userRealm.setGender(profile.getGender());
            userRealm.setGraduation(profile.getGraduation());
            userRealm.setWorkType(profile.getWorkType());
            userRealm.setPosition(profile.getPosition());
            userRealm.setAge(profile.getAge());
            ((Realm) r.realm).commitTransaction();
            ((Realm) r.realm).close();
            // Stays visible while the ad loads; openMainActivity hides it again.
            binding.infoViewProgressbar.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();

            String adUnitId = getString(R.string.admob_inter_go_first_login);
            // ComboSpinnerAction gets mode 1 here, where the splash button uses mode 0.
            InterstitialAd.load(this, adUnitId, adRequest, new ComboSpinnerAction(1, this));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_info, null, false);
        // Bind the layout's views; a missing one is reported by its resource name.
        int missingId = R.id.infoHintTopText;
        TextView hintTopText = (TextView) ViewBindings.findChildViewById(view, R.id.infoHintTopText);
        if (hintTopText != null) {
            missingId = R.id.infoViewIndicator;
            CircleIndicator3 indicator = (CircleIndicator3) ViewBindings.findChildViewById(view, R.id.infoViewIndicator);
            if (indicator != null) {
                missingId = R.id.infoViewPager;
                ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.infoViewPager);
                if (pager != null) {
                    missingId = R.id.infoViewProgressbar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.infoViewProgressbar);
                    if (progressBar != null) {
                        // The layout root must be a ConstraintLayout, otherwise this cast throws
                        // ClassCastException.
                        ConstraintLayout root = (ConstraintLayout) view;
                        ActivityInfoBinding infoBinding = new ActivityInfoBinding();
                        infoBinding.root = root;
                        infoBinding.infoHintTopText = hintTopText;
                        infoBinding.infoViewIndicator = indicator;
                        infoBinding.infoViewPager = pager;
                        infoBinding.infoViewProgressbar = progressBar;
                        binding = infoBinding;
                        setContentView(root);
                        // The adapter takes this activity as its page listener, which is how
                        // button presses reach handlePageChange.
                        binding.infoViewPager.setAdapter(new InfoScreen(this, this));
                        // Called after setAdapter so the indicator is built from the adapter's
                        // pages.
                        binding.infoViewIndicator.setViewPager(binding.infoViewPager);
                        this.realmProvider = new FavoritesRepository(21);
                        return;
                    }
                }
            }
        }
        // missingId names the first view whose lookup returned null, in the same order as the
        // lookups above.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Static and given the activity, so code holding only an InfoActivity reference can call it.
     * finish removes onboarding from the back stack.
     */
    public static void openMainActivity(InfoActivity activity) {
        activity.binding.infoViewProgressbar.setVisibility(View.GONE);
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
