/*
 * Runs the app's main screen. onCreate binds the layout views, asks for ad consent, schedules
 * reminder notifications once, and connects a ViewPager2 to a tab row with four names and icon
 * pairs. A floating button opens the profile with the stored access key, or, when no token is
 * stored, expands a bottom sheet that offers Google sign-in. The sign-in result comes back through
 * the launcher registered in the constructor and goes to loginWithGoogle, which sends the ID token
 * to the backend, stores the answer in Realm and opens the profile. onPause stamps lastPauseTime,
 * and onResume starts a fresh copy of the screen after more than ten minutes away.
 */
package com.melbenor.appmobi.ui.activitys.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import androidx.activity.result.ActivityResultLauncher;

import app.jobs.ComboSpinnerAction;

import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import androidx.work.WorkManager;

import bindings.MainBinding;

import com.google.android.gms.tasks.Task;

import androidx.viewbinding.ViewBindings;
import com.melbenor.appmobi.R;
import com.melbenor.appmobi.models.realm.AuthRealm;
import com.melbenor.appmobi.models.realm.UserRealm;
import com.melbenor.appmobi.ui.activitys.profile.ProfileActivity;
import com.melbenor.appmobi.utils.NotifyWorker;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.melbenor.appmobi.api.ManagerAll;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ump.ConsentRequestParameters;

import com.melbenor.appmobi.models.Auth;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import callbacks.BottomSheetStateListener;
import mainscreen.MainViewModel;
import mainscreen.TabIconListener;

import com.google.android.material.tabs.TabLayoutMediator;

import pager.MainPagerAdapter;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import logging.DebugLogger;

import course.CourseLoader;

import retrofit2.Call;

import repository.FavoritesRepository;

import retrofit2.Callback;

import common.PreferencesHelper;

import retrofit2.Response;

import support.TabConfigurator;


import com.melbenor.appmobi.AppHelper;

import top.limuyang2.shadowlayoutlib.ShadowLinearLayout;

import com.google.android.gms.ads.AdRequest;

import androidx.work.Data;
import android.util.Log;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;

/**
 * Acts as the click listener for its three buttons. The binding, bottomSheetBehavior,
 * authRepository and preferences fields are assigned only in onCreate, so onClick and
 * toggleBottomSheet depend on onCreate having finished.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int PERMISSION_REQUEST_CODE = 0 ;
    public BottomSheetBehavior bottomSheetBehavior;
    public MainBinding binding;
    public MainViewModel viewModel;
    public ConsentInformation consentInformation;
    public FavoritesRepository authRepository;
    /**
     * Guards MobileAds.initialize so that the consent callback and the direct check in onCreate
     * together start the SDK at most once.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);

    /**
     * Declared final, so it must be assigned in the constructor. Its callback passes a successful
     * sign-in to loginWithGoogle.
     */
    public final ActivityResultLauncher<Intent> signInLauncher;
    public PreferencesHelper preferences;
    public InterstitialAd interstitialAd;
    /**
     * Time of the most recent onPause, which onResume compares against. It is first set at
     * construction, so the first onResume sees a gap near zero.
     */
    public Date lastPauseTime ;

    public MainActivity() {
        // Registers the sign-in result launcher; registration must happen before the activity is STARTED.
        // The counter gives each registration its own key, so two launchers registered by this
        // activity never share results.
        Lifecycle lifecycle = getLifecycle();
        // A freshly constructed activity's lifecycle is INITIALIZED, which is below STARTED, so
        // this check does not throw here.
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            throw new IllegalStateException("LifecycleOwner " + this
                    + " is attempting to register while current state is " + lifecycle.getCurrentState()
                    + ". LifecycleOwners must call register before they are STARTED.");
        }
        signInLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // The sign-in screen answers with the chosen Google account, or with none
                    // when sign-in failed or was cancelled.
                    Task<GoogleSignInAccount> signIn = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
                    // A failed or cancelled sign-in gives an unsuccessful task and is dropped
                    // here. Only a successful account reaches loginWithGoogle.
                    if (signIn.isSuccessful()) {
                        loginWithGoogle(signIn.getResult());
                    }
                });

        lastPauseTime = new Date();
    }

    // ===========================================================================================
    //                                      ACTIVITY LIFE CYCLE
    // ===========================================================================================
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Obtained before the views are bound so the userData observer further down can attach.
        // The provider returns the same ViewModel across configuration changes.
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        // Inflated without a parent. The cast further down assumes the layout's root view is a
        // ConstraintLayout.
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        int id = R.id.firstOpenImageView;
        // Each lookup sets id first, so a break leaves id holding the view that was not found, and
        // the code after this block throws with that resource name. Only when every view is found
        // is the binding built, and the block then ends in return.
        missingId: {
            ImageView firstOpenImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstOpenImageView == null) {
                break missingId;
            }
            id = R.id.firstOpenLayout;
            RelativeLayout firstOpenLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstOpenLayout == null) {
                break missingId;
            }
            id = R.id.googleSignBtn;
            AppCompatButton googleSignBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (googleSignBtn == null) {
                break missingId;
            }
            id = R.id.mainBottomCoordinator;
            CoordinatorLayout mainBottomCoordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
            if (mainBottomCoordinator == null) {
                break missingId;
            }
            id = R.id.mainBottomSheet;
            LinearLayout mainBottomSheet = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (mainBottomSheet == null) {
                break missingId;
            }
            id = R.id.mainEasyJobCourseImgBtn;
            TextView mainEasyJobCourseImgBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mainEasyJobCourseImgBtn == null) {
                break missingId;
            }
            id = R.id.mainEasyJobCourseLoading;
            ProgressBar mainEasyJobCourseLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (mainEasyJobCourseLoading == null) {
                break missingId;
            }
            id = R.id.mainFloatingLogin;
            FloatingActionButton mainFloatingLogin = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (mainFloatingLogin == null) {
                break missingId;
            }
            id = R.id.mainLinear;
            ShadowLinearLayout mainLinear = (ShadowLinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (mainLinear == null) {
                break missingId;
            }
            id = R.id.mainTabLayout;
            TabLayout mainTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (mainTabLayout == null) {
                break missingId;
            }
            id = R.id.mainViewPager2;
            ViewPager2 mainViewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (mainViewPager2 == null) {
                break missingId;
            }
            id = R.id.userNameTxt;
            TextView userNameTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (userNameTxt == null) {
                break missingId;
            }
            id = R.id.waitingProgressBar;
            ProgressBar waitingProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (waitingProgressBar == null) {
                break missingId;
            }
            ConstraintLayout root = (ConstraintLayout) rootView;
            binding = new MainBinding(root, firstOpenImageView, firstOpenLayout, googleSignBtn,
                    mainBottomCoordinator, mainBottomSheet, mainEasyJobCourseImgBtn, mainEasyJobCourseLoading,
                    mainFloatingLogin, mainLinear, mainTabLayout, mainViewPager2, userNameTxt, waitingProgressBar);
            // The content view is set only after every lookup succeeded, so a broken layout throws
            // before anything is shown.
            setContentView(root);

            // The consent request marks the user as not under the age of consent.
            ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                    .setTagForUnderAgeOfConsent(false).build();

            consentInformation = UserMessagingPlatform.getConsentInformation(this);
            // The update runs asynchronously. Its success callback checks canRequestAds again
            // because consent may have changed. The empty error callback leaves ads as the direct
            // check below decided.
            consentInformation.requestConsentInfoUpdate(this, params, () -> {
                // Consent information has been updated.
                if (consentInformation.canRequestAds()){
                    if (!adsInitialized.getAndSet(true)) {
                        MobileAds.initialize(MainActivity.this);
                    }
                }
            }, reqConsentError -> {});
            // Checks the cached consent right away, so a user whose consent was stored earlier
            // gets the SDK started without waiting for the update. Because of the short-circuit,
            // getAndSet runs only when canRequestAds is true.
            if (consentInformation.canRequestAds() && !adsInitialized.getAndSet(true)) {
                MobileAds.initialize(this);
            }

            // Throws if mainBottomSheet's layout params do not carry a BottomSheetBehavior.
            bottomSheetBehavior = BottomSheetBehavior.from(binding.mainBottomSheet);
            BottomSheetStateListener bottomSheetListener = new BottomSheetStateListener(this, 0);
            bottomSheetBehavior.addBottomSheetCallback(bottomSheetListener);

            authRepository = new FavoritesRepository(21);
            preferences = new PreferencesHelper(this);

            // The default of false means a fresh install schedules notifications. The flag is
            // written as true before scheduling, so later launches skip this block.
            boolean notifyStatus = preferences
                    .sharedPreferences.getBoolean(preferences.context.getString(R.string.notify_status), false);

            if (!notifyStatus) {
                preferences.sharedPreferences
                        .edit()
                        .putBoolean(preferences.context.getString(R.string.notify_status), true)
                        .apply();

                // The one-time task starts after 4 hours; the periodic one repeats every 3 days.
                String title = getString(R.string.notifacation_title_earnable) ;
                String msg = getString(R.string.notifacation_msg_earnable) ;
                Map<String, Object> map = new HashMap<>();
                map.put("TASK_TITLE", title);
                map.put("TASK_MSG", msg);

                // Both requests share this input, so the worker receives the same title and
                // message under TASK_TITLE and TASK_MSG on every run.
                Data taskData = new Data.Builder().putAll(map).build() ;
                OneTimeWorkRequest.Builder oneTimeBuilder = new OneTimeWorkRequest.Builder(NotifyWorker.class)
                        .setInitialDelay(4L, TimeUnit.HOURS);
                oneTimeBuilder.setInputData(taskData);
                OneTimeWorkRequest oneTimeWorkRequest = oneTimeBuilder.build();

                // Interval of 3 days, clamped to the 15-minute minimum; flex clamped to [5 minutes, interval]
                long intervalMillis = TimeUnit.DAYS.toMillis(3L);
                String tag = "WM-WorkSpec";
                if (intervalMillis < PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS) {
                    Log.w(tag,
                            "Interval duration lesser than minimum allowed value; Changed to 900000");
                }
                long interval = intervalMillis < PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS
                        ? PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS : intervalMillis;
                long flex = intervalMillis < PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS
                        ? PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS : intervalMillis;
                if (interval < PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS) {
                    Log.w(tag,
                            "Interval duration lesser than minimum allowed value; Changed to 900000");
                }
                if (flex < PeriodicWorkRequest.MIN_PERIODIC_FLEX_MILLIS) {
                    Log.w(tag,
                            "Flex duration lesser than minimum allowed value; Changed to 300000");
                }
                if (flex > interval) {
                    Log.w(tag,
                            "Flex duration greater than interval duration; Changed to " + interval);
                }
                PeriodicWorkRequest.Builder periodicBuilder = new PeriodicWorkRequest.Builder(NotifyWorker.class,
                        interval, TimeUnit.MILLISECONDS, flex, TimeUnit.MILLISECONDS);
                periodicBuilder.setInputData(taskData);
                PeriodicWorkRequest periodicWorkRequest = periodicBuilder.build();

                List<OneTimeWorkRequest> requests = new ArrayList<>();
                requests.add(oneTimeWorkRequest);
                // The one-time and periodic requests are enqueued separately and do not wait on
                // each other. Neither has a unique name, so repeat scheduling is prevented by the
                // notify_status flag above.
                WorkManager.getInstance(this).enqueue(requests) ;

                List<PeriodicWorkRequest> periodicRequests = new ArrayList<>();
                periodicRequests.add(periodicWorkRequest);
                WorkManager.getInstance(this).enqueue(periodicRequests) ;

            }

            // The default of true makes the intro layout show on the first launch. The flag is
            // cleared at once, so even a launch closed early will not show it again.
            boolean firstOpen = preferences
                    .sharedPreferences.getBoolean(preferences.context.getString(R.string.first_open), true);

            if (firstOpen) {
                binding.firstOpenLayout.setVisibility(View.VISIBLE);
                preferences.sharedPreferences
                        .edit()
                        .putBoolean(preferences.context.getString(R.string.first_open), false)
                        .apply();
            }

            /*  VIEW MODEL  */

            viewModel.userData.observe(this, userRealm -> {
                // A null user or a null name shows the welcome text with an empty name instead of
                // the literal text null.
                if (userRealm != null && userRealm.getName() != null) {
                    binding.userNameTxt.setText(String.format(getString(R.string.welcome), userRealm.getName()));
                } else {
                    binding.userNameTxt.setText(String.format(getString(R.string.welcome), ""));
                }
            });

            // All three buttons go to onClick, which tells them apart by view id.
            binding.mainFloatingLogin.setOnClickListener(this);

            binding.mainEasyJobCourseImgBtn.setOnClickListener(this);

            binding.googleSignBtn.setOnClickListener(this);

            // The adapter must be set before the mediator attaches; the check below throws
            // otherwise.
            MainPagerAdapter pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), getLifecycle());
            binding.mainViewPager2.setAdapter(pagerAdapter);

            // ================ MANAGE VIEW PAGER'S TAB LAYOUT ===========================
            String[] menuName = {
                    getString(R.string.news),
                    getString(R.string.all),
                    getString(R.string.detail_search),
                    getString(R.string.favorites)};

            // Both icon arrays are indexed by tab position and must line up with menuName: index 0
            // is news and index 3 is favorites.
            int[] selectedMenuIcon = {
                    R.drawable.ic_fill_fire,
                    R.drawable.ic_fill_view_grid_list,
                    R.drawable.ic_fill_zoom_in,
                    R.drawable.ic_fill_star
            };
            int[] unselectedMenuIcon = {
                    R.drawable.ic_fire,
                    R.drawable.ic_view_grid_list,
                    R.drawable.ic_zoom_in,
                    R.drawable.ic_star
            };

            TabLayout tabLayout = binding.mainTabLayout;
            ViewPager2 viewPager = binding.mainViewPager2;
            TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager,
                    new TabConfigurator(menuName, 2, unselectedMenuIcon));
            // A newly built mediator is not attached, so the first check passes. The adapter check
            // enforces that setAdapter comes before attach.
            if (mediator.isAttached()) {
                throw new IllegalStateException("TabLayoutMediator is already attached");
            }
            if (viewPager.getAdapter() == null) {
                throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
            }
            // The duplicate check keeps tab taps from moving the pager twice.
            // The observer lets the mediator respond when the adapter's data changes.
            // The tab for the pager's current page is selected with no scroll offset.
            mediator.attach();

            // A null tint lets the colored drawables show as drawn instead of being recolored by
            // the tab's selected state.
            binding.mainTabLayout.setTabIconTint(null);
            // The pager starts on page 0, so that tab gets the filled icon by hand. Later
            // selection changes go through TabIconListener, which receives both icon arrays.
            binding.mainTabLayout.getTabAt(0).setIcon(selectedMenuIcon[0]);

            TabIconListener tabIconListener = new TabIconListener(this, selectedMenuIcon, unselectedMenuIcon);
            binding.mainTabLayout.addOnTabSelectedListener(tabIconListener);

            // Show the stored user's name, if any
            UserRealm storedUser = authRepository.getProfile();

            // Sets the name from storage right away. The userData observer above delivers only
            // once the activity is started, so its value can later replace this text.
            String username = (storedUser != null && storedUser.getName() != null) ? storedUser.getName() : "";
            binding.userNameTxt.setText(String.format(getString(R.string.welcome), username));
            return;
        }
        // Reached only by a break out of the block, with id set to the first view that was not
        // found.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onResume() {
        super.onResume();

        DebugLogger.debug();

        Date now = new Date() ;

        // 600,000 ms is ten minutes. After a longer pause a new MainActivity is started, which
        // runs onCreate again; a shorter pause only logs.
        if ((now.getTime() - lastPauseTime.getTime()) > 600000){
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            DebugLogger.debug();
        } else {
            DebugLogger.debug();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        DebugLogger.debug();
        // Updated on every pause so the gap measured in onResume covers only the latest time away.
        lastPauseTime = new Date();
    }

    // ===========================================================================================
    //                                      LISTENERS
    // ===========================================================================================
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Hiding the button before the load means it cannot be tapped again while a request is
        // pending. ComboSpinnerAction receives this activity to act on the load result.
        if (id == binding.mainEasyJobCourseImgBtn.getId()) {
            // Load an interstitial ad; the listener restores the button when loading ends
            AdRequest adRequest = new AdRequest.Builder().build();

            binding.mainEasyJobCourseImgBtn.setVisibility(View.GONE);
            binding.mainEasyJobCourseLoading.setVisibility(View.VISIBLE);

            InterstitialAd.load(
                    this,getString(R.string.admob_inter_go_course_easy_main),
                    adRequest,
                    new ComboSpinnerAction(2, this)) ;
        } else if(id == binding.mainFloatingLogin.getId()) {
            // The intro overlay is dismissed on any tap of this button, whatever the sign-in
            // state.
            binding.firstOpenLayout.setVisibility(View.GONE);

            authRepository.realm = authRepository.openRealm() ;
            authRepository.realm.beginTransaction();

            // Only the first stored AuthRealm is read. The transaction is committed straight away
            // because nothing is written.
            AuthRealm authResult = authRepository.realm.where(AuthRealm.class).findFirst() ;
            authRepository.realm.commitTransaction() ;
            // No record, or a record without a token, means not signed in, so the sheet with the
            // Google button opens instead of the profile.
            if (authResult == null || authResult.getAuthToken() == null) {

                toggleBottomSheet() ;
            } else {

                String accessKey = authRepository.getAccessKey();
                // A null access key makes the tap do nothing, even though a token record exists.
                if (accessKey != null) {
                    Intent intent = new Intent(this, ProfileActivity.class);
                    intent.putExtra("acsKey", accessKey);
                    startActivity(intent);
                }
            }

        } else if (id == binding.googleSignBtn.getId()) {
            // Google Sign-In asks for the ID token that the backend login takes, and the e-mail.
            GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.google_server_client_id))
                    .requestEmail()
                    .build();
            // Pick the sign-in intent that matches the available implementation
            // The implementation mode is shifted down by one before matching. Value 2 gives the
            // APPAUTH fallback action, value 3 gives the plain intent, and any other value gives
            // the NO_IMPL action.
            Intent signInIntent;
            // The intent comes from a client built with these options. Its result returns through
            // the signInLauncher callback set up in the constructor.
            signInIntent = GoogleSignIn.getClient(this, options).getSignInIntent();
            signInLauncher.launch(signInIntent);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the task is moved to the back. Passing true allows this
        // even when this activity is not the root of its task.
        moveTaskToBack(true);
    }

    // ===========================================================================================
    //                                   UTILS METHODS
    // ===========================================================================================

    public static void resetEasyJobButton(MainActivity mainActivity) {
        // Static with the activity passed in, so code holding only an activity reference can
        // restore the screen. It shows the button again, hides its spinner and builds a
        // CourseLoader with the waiting progress bar.
        mainActivity.binding.mainEasyJobCourseImgBtn.setVisibility(View.VISIBLE);
        mainActivity.binding.mainEasyJobCourseLoading.setVisibility(View.GONE);

        ProgressBar waitingProgressBar = mainActivity.binding.waitingProgressBar;
        // The loader is not kept in a field; this constructor call is the whole of its use here.
        new CourseLoader(mainActivity, waitingProgressBar) ;
    }

    public final void toggleBottomSheet() {
        // Hidden or collapsed opens the sheet: the coordinator is shown and the sheet expanded.
        // Any other state, such as expanded or dragging, hides the coordinator and collapses the
        // sheet, so two calls from rest open and then close it.
        boolean isBottomSheetHidden = bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN;
        boolean isBottomSheetCollapse = bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED;

        if (isBottomSheetHidden || isBottomSheetCollapse) {
            binding.mainBottomCoordinator.setVisibility(View.VISIBLE);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            binding.mainBottomCoordinator.setVisibility(View.GONE);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Signs in to the backend with the Google account's ID token. The answer is stored as the
     * sign-in record (access key, user id, e-mail, and the account's name and photo); then the
     * sheet closes and the profile opens with the access key.
     */
    public final void loginWithGoogle(GoogleSignInAccount account) {
        // The ID token is present because onClick asked for it with requestIdToken. The call runs
        // asynchronously, and its callbacks use this activity's fields.
        ManagerAll.getInstance().login(account.getIdToken()).enqueue(new Callback<Auth>() {
            @Override
            public void onResponse(Call<Auth> call, Response<Auth> response) {
                Auth auth = response.body();
                // Retrofit gives a null body for non-2xx answers. Both an HTTP error and a body
                // without a token therefore show response.message(), the HTTP status text.
                if (auth == null || auth.getAccessToken() == null) {
                    AppHelper.showError(MainActivity.this, response.message());
                    return;
                }
                // A new AuthRealm record is created on every successful login. The floating button
                // later reads the first one it finds.
                authRepository.realm = authRepository.openRealm();
                authRepository.realm.beginTransaction();
                AuthRealm authRealm = authRepository.realm.createObject(AuthRealm.class);
                authRealm.setAuthToken(auth.getAccessToken());
                authRealm.setUserId(auth.getUserId());
                authRealm.setEmail(auth.getUserEmail());
                authRealm.setUserName(account.getDisplayName());
                // A Google account's photo URL is optional, so null is stored when it is missing.
                authRealm.setUserImg(account.getPhotoUrl() != null ? account.getPhotoUrl().toString() : null);
                authRepository.realm.commitTransaction();

                // Closes the sheet the same way the close branch of toggleBottomSheet does. It
                // then opens the profile with the new token under acsKey, the same extra the
                // floating button uses.
                binding.mainBottomCoordinator.setVisibility(View.GONE);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                Intent intent = new Intent(MainActivity.this, ProfileActivity.class);
                intent.putExtra("acsKey", auth.getAccessToken());
                startActivity(intent);
            }

            @Override
            public void onFailure(Call<Auth> call, Throwable t) {
                // Network or conversion failures land here and show the throwable's message.
                AppHelper.showError(MainActivity.this, t.getMessage());
            }
        });
    }

}
