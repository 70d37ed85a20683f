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
import androidx.lifecycle.c1_2;
import androidx.lifecycle.u_2;
import androidx.viewpager2.widget.ViewPager2;

import activityresult.ResultRegistry;

import adload.AdLoadListener;

import adrequest.AdRequestBuilder;

import app.ads.ApiResponse;

import adsinit.EventBus;

import apis.ClientOptions;

import background.ExecutorHolder;
import background.WorkScheduler;

import bindings.MainBinding;

import clients.SignInClient;

import com.bumptech.glide.c_2;
import com.melbenor.appmobi.R;
import com.melbenor.appmobi.models.realm.AuthRealm;
import com.melbenor.appmobi.models.realm.UserRealm;
import com.melbenor.appmobi.ui.activitys.profile.ProfileActivity;
import com.melbenor.appmobi.utils.NotifyWorker;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import compat.CompatActivity;

import consent.ConsentRequestParams;

import contracts.StartForResultContract;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import mainscreen.BottomSheetStateListener;
import mainscreen.MainViewModel;
import mainscreen.TabIconListener;

import observers.PagerAdapterObserver;

import pager.MainPagerAdapter;

import platform.ConsentInfo;
import platform.ConsentRegistry;
import platform.DebugLogger;

import progress.ProgressTimer;

import ranges.RangeUtils;

import repository.FavoritesRepository;

import resultlaunch.LifecycleContainer;
import resultlaunch.ResultLauncher;
import resultlaunch.ResultLifecycleObserver;

import shared.ModelProvider;
import shared.PreferencesHelper;
import shared.WorkSettings;

import signin.SignInIntents;

import support.TabConfigurator;

import tabs.PagerTabSelectedListener;
import tabs.TabMediator;
import tabs.TabPageChangeCallback;

import tasks.ConsentUpdateTask;

import top.limuyang2.shadowlayoutlib.ShadowLinearLayout;

import v4.AdRequest;

import work.OneTimeRequest;
import work.OneTimeRequestBuilder;
import work.PeriodicRequest;
import work.PeriodicRequestBuilder;
import work.RequestBuilder;
import work.WorkData;
import work.WorkLogger;

public class MainActivity extends CompatActivity implements View.OnClickListener {

    public static final int PERMISSION_REQUEST_CODE = 0 ;
    public BottomSheetBehavior bottomSheetBehavior;
    public MainBinding binding;
    public MainViewModel viewModel;
    public ConsentInfo consentManager;
    public FavoritesRepository authRepository;
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);

    public final ResultLauncher signInLauncher;
    public PreferencesHelper preferences;
    public ApiResponse interstitialAd;
    public Date lastPauseTime ;

    public MainActivity() {
        // Registers the sign-in result launcher; registration must happen before the activity is STARTED.
        StartForResultContract contract = new StartForResultContract();
        ResultRegistry registry = activityResultRegistry;
        // The counter gives each registration its own key, so two launchers registered by this
        // activity never share results.
        String key = "activity_rq#" + nextLocalRequestCode.getAndIncrement();
        u_2 lifecycle = this.lifecycleRegistry;
        // This is only legal before STARTED. The constructor runs before onCreate, so the state is
        // still earlier than that here.
        if (lifecycle.f.compareTo(androidx.lifecycle.n_2.STARTED) >= 0) {
            throw new IllegalStateException("LifecycleOwner " + this
                    + " is attempting to register while current state is " + lifecycle.f
                    + ". LifecycleOwners must call register before they are STARTED.");
        }
        registry.registerKey(key);
        HashMap containers = registry.keyToLifecycleContainers;
        LifecycleContainer container = (LifecycleContainer) containers.get(key);
        // This reuses an existing container for the key. A new one is only created on the first
        // registration, so the observers accumulate on a single container.
        if (container == null) {
            container = new LifecycleContainer(lifecycle);
        }
        ResultLifecycleObserver observer = new ResultLifecycleObserver(registry, key,
                result -> {

                }, contract);
        container.lifecycle.a(observer);
        container.observers.add(observer);
        containers.put(key, container);
        signInLauncher = new ResultLauncher(registry, key, contract, 0);
        // This seeds the pause time at construction. The first onResume then measures from
        // creation, which is normally well under 10 minutes and so does not restart the screen.
        lastPauseTime = new Date();
    }

    // ===========================================================================================
    //                                      ACTIVITY LIFE CYCLE
    // ===========================================================================================
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ModelProvider((c1_2) this).get(MainViewModel.class);
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        int id = R.id.firstOpenImageView;
        // Each lookup stores its ID in id before the null check. On any missing view the block is
        // left early and the exception below names exactly that ID.
        missingId: {
            ImageView firstOpenImageView = (ImageView) c_2.f(rootView, id);
            if (firstOpenImageView == null) {
                break missingId;
            }
            id = R.id.firstOpenLayout;
            RelativeLayout firstOpenLayout = (RelativeLayout) c_2.f(rootView, id);
            if (firstOpenLayout == null) {
                break missingId;
            }
            id = R.id.googleSignBtn;
            AppCompatButton googleSignBtn = (AppCompatButton) c_2.f(rootView, id);
            if (googleSignBtn == null) {
                break missingId;
            }
            id = R.id.mainBottomCoordinator;
            CoordinatorLayout mainBottomCoordinator = (CoordinatorLayout) c_2.f(rootView, id);
            if (mainBottomCoordinator == null) {
                break missingId;
            }
            id = R.id.mainBottomSheet;
            LinearLayout mainBottomSheet = (LinearLayout) c_2.f(rootView, id);
            if (mainBottomSheet == null) {
                break missingId;
            }
            id = R.id.mainEasyJobCourseImgBtn;
            TextView mainEasyJobCourseImgBtn = (TextView) c_2.f(rootView, id);
            if (mainEasyJobCourseImgBtn == null) {
                break missingId;
            }
            id = R.id.mainEasyJobCourseLoading;
            ProgressBar mainEasyJobCourseLoading = (ProgressBar) c_2.f(rootView, id);
            if (mainEasyJobCourseLoading == null) {
                break missingId;
            }
            id = R.id.mainFloatingLogin;
            FloatingActionButton mainFloatingLogin = (FloatingActionButton) c_2.f(rootView, id);
            if (mainFloatingLogin == null) {
                break missingId;
            }
            id = R.id.mainLinear;
            ShadowLinearLayout mainLinear = (ShadowLinearLayout) c_2.f(rootView, id);
            if (mainLinear == null) {
                break missingId;
            }
            id = R.id.mainTabLayout;
            TabLayout mainTabLayout = (TabLayout) c_2.f(rootView, id);
            if (mainTabLayout == null) {
                break missingId;
            }
            id = R.id.mainViewPager2;
            ViewPager2 mainViewPager2 = (ViewPager2) c_2.f(rootView, id);
            if (mainViewPager2 == null) {
                break missingId;
            }
            id = R.id.userNameTxt;
            TextView userNameTxt = (TextView) c_2.f(rootView, id);
            if (userNameTxt == null) {
                break missingId;
            }
            id = R.id.waitingProgressBar;
            ProgressBar waitingProgressBar = (ProgressBar) c_2.f(rootView, id);
            if (waitingProgressBar == null) {
                break missingId;
            }
            ConstraintLayout root = (ConstraintLayout) rootView;
            binding = new MainBinding(root, firstOpenImageView, firstOpenLayout, googleSignBtn,
                    mainBottomCoordinator, mainBottomSheet, mainEasyJobCourseImgBtn, mainEasyJobCourseLoading,
                    mainFloatingLogin, mainLinear, mainTabLayout, mainViewPager2, userNameTxt, waitingProgressBar);
            setContentView(root);

            ConsentRequestParams params = new ConsentRequestParams();
            params.tagForUnderAgeOfConsent = false;
            params.maxAdContentRating = null;
            params.publisherPrivacyPersonalizationState = null;

            consentManager = ConsentRegistry.get(this).consentInformationProvider.provide();
            synchronized (consentManager.lock) {
                consentManager.updateRequested = true;
            }
            ExecutorHolder updateExecutor = consentManager.backgroundExecutor;
            ConsentUpdateTask updateTask = new ConsentUpdateTask(updateExecutor, this, params, () -> {
                // Consent information has been updated.
                if (consentManager.canRequestAds()){
                    // getAndSet flips the flag and returns its old value in one step, so ads are
                    // initialized at most once per activity instance, whether this callback or the
                    // direct check after the task is queued gets there first.
                    if (!adsInitialized.getAndSet(true)) {
                        EventBus.getInstance().initialize(MainActivity.this, null);
                    }
                }
            }, reqConsentError -> {}, 4);
            updateExecutor.executor.execute(updateTask);
            // This covers the case where consent is already usable before the update finishes. It
            // shares the flag with the callback above, so the two paths never both initialize.
            if (consentManager.canRequestAds() && !adsInitialized.getAndSet(true)) {
                EventBus.getInstance().initialize(this, null);
            }

            bottomSheetBehavior = BottomSheetBehavior.from(binding.mainBottomSheet);
            BottomSheetStateListener bottomSheetListener = new BottomSheetStateListener(this, 0);
            ArrayList bottomSheetCallbacks = bottomSheetBehavior.W;
            // The contains check keeps the same listener from being registered twice and firing
            // twice per state change.
            if (!bottomSheetCallbacks.contains(bottomSheetListener)) {
                bottomSheetCallbacks.add(bottomSheetListener);
            }

            authRepository = new FavoritesRepository(21);
            preferences = new PreferencesHelper(this);

            boolean notifyStatus = preferences
                    .sharedPreferences.getBoolean(preferences.context.getString(R.string.notify_status), false);

            // The flag is written before the work is enqueued. The notification tasks are
            // therefore queued at most once while this preference persists, even if the activity
            // is recreated.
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

                WorkData taskData = new WorkData(map) ;
                WorkData.toByteArray(taskData);
                // Both requests carry the same title and message data under the TASK_TITLE and
                // TASK_MSG keys.
                RequestBuilder oneTimeBuilder = new OneTimeRequestBuilder(NotifyWorker.class)
                        .setInitialDelay(4L, TimeUnit.HOURS);
                oneTimeBuilder.workSpec.input = taskData;
                OneTimeRequest oneTimeWorkRequest = (OneTimeRequest) oneTimeBuilder.build();

                // Interval of 3 days, clamped to the 15-minute minimum; flex clamped to [5 minutes, interval]
                RequestBuilder periodicBuilder = new PeriodicRequestBuilder(NotifyWorker.class);
                WorkSettings periodicSpec = periodicBuilder.workSpec;
                long intervalMillis = TimeUnit.DAYS.toMillis(3L);
                String tag = WorkSettings.TAG;
                if (intervalMillis < 900000L) {
                    WorkLogger.get().warning(tag,
                            "Interval duration lesser than minimum allowed value; Changed to 900000");
                }
                long interval = intervalMillis < 900000L ? 900000L : intervalMillis;
                // Flex starts equal to the interval. With 3 days (259,200,000 ms), both are far
                // above the 900,000 ms (15 minute) floor, so neither value changes here.
                long flex = intervalMillis < 900000L ? 900000L : intervalMillis;
                if (interval < 900000L) {
                    WorkLogger.get().warning(tag,
                            "Interval duration lesser than minimum allowed value; Changed to 900000");
                }
                periodicSpec.intervalDuration = interval >= 900000L ? interval : 900000L;
                if (flex < 300000L) {
                    WorkLogger.get().warning(tag,
                            "Flex duration lesser than minimum allowed value; Changed to 300000");
                }
                if (flex > periodicSpec.intervalDuration) {
                    WorkLogger.get().warning(tag,
                            "Flex duration greater than interval duration; Changed to " + interval);
                }
                // The flex is kept within [300,000 ms, interval]. Because flex equals the
                // 259,200,000 ms interval, it stays at 259,200,000.
                periodicSpec.flexDuration = RangeUtils.coerceIn(flex, 300000L, periodicSpec.intervalDuration);
                periodicBuilder.workSpec.input = taskData;
                PeriodicRequest periodicWorkRequest = (PeriodicRequest) periodicBuilder.build();

                List<OneTimeRequest> requests = new ArrayList<>();
                requests.add(oneTimeWorkRequest);
                // The one-time and periodic requests are enqueued as two separate lists.
                WorkScheduler.getInstance(this).enqueue(requests) ;

                List<PeriodicRequest> periodicRequests = new ArrayList<>();
                periodicRequests.add(periodicWorkRequest);
                WorkScheduler.getInstance(this).enqueue(periodicRequests) ;

            }

            boolean firstOpen = preferences
                    .sharedPreferences.getBoolean(preferences.context.getString(R.string.first_open), true);

            // The flag defaults to true, so the first-open layout shows only on the first launch.
            // It is then cleared for later launches.
            if (firstOpen) {
                binding.firstOpenLayout.setVisibility(View.VISIBLE);
                preferences.sharedPreferences
                        .edit()
                        .putBoolean(preferences.context.getString(R.string.first_open), false)
                        .apply();
            }

            /*  VIEW MODEL  */

            viewModel.userData.d(this, userRealm -> {
                // A missing user or a null name still fills the welcome text, with an empty name
                // instead of "null".
                if (userRealm != null && userRealm.getName() != null) {
                    binding.userNameTxt.setText(String.format(getString(R.string.welcome), userRealm.getName()));
                } else {
                    binding.userNameTxt.setText(String.format(getString(R.string.welcome), ""));
                }
            });

            binding.mainFloatingLogin.setOnClickListener(this);

            binding.mainEasyJobCourseImgBtn.setOnClickListener(this);

            binding.googleSignBtn.setOnClickListener(this);

            MainPagerAdapter pagerAdapter = new MainPagerAdapter(this.fragments.getSupportFragmentManager(), this.lifecycleRegistry);
            binding.mainViewPager2.setAdapter(pagerAdapter);

            // ================ MANAGE VIEW PAGER'S TAB LAYOUT ===========================
            String[] menuName = {
                    getString(R.string.news),
                    getString(R.string.all),
                    getString(R.string.detail_search),
                    getString(R.string.favorites)};

            // Index i here matches index i in menuName and unselectedMenuIcon.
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
            TabMediator mediator = new TabMediator(tabLayout, viewPager,
                    new TabConfigurator(menuName, 2, unselectedMenuIcon));
            // The mediator may be attached only once, and only after the pager has an adapter. The
            // adapter is set above, so that step must stay before this one.
            if (mediator.attached) {
                throw new IllegalStateException("TabLayoutMediator is already attached");
            }
            if ((mediator.adapter = viewPager.getAdapter()) == null) {
                throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
            }
            mediator.attached = true;
            TabPageChangeCallback pageChangeCallback = new TabPageChangeCallback(tabLayout);
            ((List) viewPager.y.b).add(pageChangeCallback);
            PagerTabSelectedListener pagerTabListener = new PagerTabSelectedListener(viewPager, true);
            ArrayList mediatorListeners = tabLayout.k0;
            // The duplicate check keeps tab taps from moving the pager twice.
            if (!mediatorListeners.contains(pagerTabListener)) {
                mediatorListeners.add(pagerTabListener);
            }
            PagerAdapterObserver adapterObserver = new PagerAdapterObserver(2, mediator);
            // The observer lets the mediator respond when the adapter's data changes.
            mediator.adapter.a.registerObserver(adapterObserver);
            mediator.populateTabs();
            // The tab for the pager's current page is selected with no scroll offset.
            binding.mainTabLayout.i(binding.mainViewPager2.getCurrentItem(), 0.0f, true, true, true);

            // With the tint cleared, the drawables show their own colors for the selected and
            // unselected states.
            binding.mainTabLayout.setTabIconTint(null);
            // Tab 0 is given its filled icon because all tabs start with the unselected icons. The
            // three arrays must stay the same length and order as menuName (four entries).
            binding.mainTabLayout.e(0).a(selectedMenuIcon[0]);

            TabIconListener tabIconListener = new TabIconListener(this, selectedMenuIcon, unselectedMenuIcon);
            ArrayList tabListeners = binding.mainTabLayout.k0;
            if (!tabListeners.contains(tabIconListener)) {
                tabListeners.add(tabIconListener);
            }

            // Show the stored user's name, if any
            UserRealm realmResults = authRepository.getUser();

            String username = (realmResults != null && realmResults.getName() != null) ? realmResults.getName() : "";
            binding.userNameTxt.setText(String.format(getString(R.string.welcome), username));
            return;
        }
        // This is reached only when a required view is absent from activity_main. The resource
        // name is included to identify it.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onResume() {
        super.onResume();

        Object[] o = {} ;
        DebugLogger.d(o) ;

        Date now = new Date() ;

        // 600,000 ms is 10 minutes. A resume more than 10 minutes after the last pause starts a
        // fresh MainActivity; a shorter gap only logs.
        if ((now.getTime() - lastPauseTime.getTime()) > 600000){
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            DebugLogger.d();
        } else {
            DebugLogger.d();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        Object[] o = {} ;
        DebugLogger.d(o) ;
        // This records when the screen left the foreground, for the 10-minute check in onResume.
        lastPauseTime = new Date();
    }

    // ===========================================================================================
    //                                      LISTENERS
    // ===========================================================================================
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == binding.mainEasyJobCourseImgBtn.getId()) {
            // Load an interstitial ad; the listener restores the button when loading ends
            AdRequest adRequest = new AdRequest(new AdRequestBuilder(23));

            // The button is hidden and the spinner shown until the ad load listener resets them.
            binding.mainEasyJobCourseImgBtn.setVisibility(View.GONE);
            binding.mainEasyJobCourseLoading.setVisibility(View.VISIBLE);

            ApiResponse.load(
                    this,getString(R.string.admob_inter_go_course_easy_main),
                    adRequest,
                    new AdLoadListener(2, this)) ;
        } else if(id == binding.mainFloatingLogin.getId()) {
            binding.firstOpenLayout.setVisibility(View.GONE);

            authRepository.realm = authRepository.openRealm() ;
            ((io.realm.s_2) authRepository.realm).beginTransaction();

            AuthRealm authResult = ((io.realm.s_2) authRepository.realm).c0(AuthRealm.class).b() ;
            ((io.realm.s_2) authRepository.realm).c() ;
            // With no stored auth record or no token, the sign-in sheet is shown. Otherwise the
            // profile opens, but only when an access key exists.
            if (authResult == null || authResult.getAuthToken() == null) {

                toggleBottomSheet() ;
            } else {

                String userId = authRepository.getAccessKey();
                if (userId != null) {
                    Intent intent = new Intent(this, ProfileActivity.class);
                    // ProfileActivity receives the access key under the "acsKey" extra.
                    intent.putExtra("acsKey", userId);
                    startActivity(intent);
                }
            }

        } else if (id == binding.googleSignBtn.getId()) {
            // Pick the sign-in intent that matches the available implementation
            SignInClient signInClient = (SignInClient) new k3_2(this, 9).y;
            // The implementation mode is shifted down by one before matching. Value 2 gives the
            // APPAUTH fallback action, value 3 gives the plain intent, and any other value gives
            // the NO_IMPL action.
            int mode = signInClient.implementationMode() - 1;
            ClientOptions apiOptions = signInClient.apiOptions;
            Context context = signInClient.context;
            Intent signInIntent;
            if (mode != 2) {
                if (mode != 3) {
                    GoogleSignInOptions options = (GoogleSignInOptions) apiOptions;
                    SignInIntents.logger.debug("getNoImplementationSignInIntent()");
                    signInIntent = SignInIntents.createSignInIntent(context, options);
                    signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                } else {
                    signInIntent = SignInIntents.createSignInIntent(context, (GoogleSignInOptions) apiOptions);
                }
            } else {
                GoogleSignInOptions options = (GoogleSignInOptions) apiOptions;
                SignInIntents.logger.debug("getFallbackSignInIntent()");
                signInIntent = SignInIntents.createSignInIntent(context, options);
                signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
            }
            // The result comes back through the launcher registered in the constructor.
            signInLauncher.launch(signInIntent);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the whole task is sent to the background rather than
        // left on screen.
        moveTaskToBack(true);
    }

    // ===========================================================================================
    //                                   UTILS METHODS
    // ===========================================================================================

    public static void resetEasyJobButton(MainActivity mainActivity) {
        mainActivity.binding.mainEasyJobCourseImgBtn.setVisibility(View.VISIBLE);
        mainActivity.binding.mainEasyJobCourseLoading.setVisibility(View.GONE);

        ProgressBar waitingProgressBar = mainActivity.binding.waitingProgressBar;
        new ProgressTimer(mainActivity, waitingProgressBar) ;
    }

    /**
     * A hidden or collapsed sheet is expanded, with its coordinator made visible. Any other state,
     * including dragging or settling, collapses it and hides the coordinator.
     */
    public final void toggleBottomSheet() {
        boolean isBottomSheetHidden = bottomSheetBehavior.L == BottomSheetBehavior.STATE_HIDDEN;
        boolean isBottomSheetCollapse = bottomSheetBehavior.L == BottomSheetBehavior.STATE_COLLAPSED;

        if (isBottomSheetHidden || isBottomSheetCollapse) {
            binding.mainBottomCoordinator.setVisibility(View.VISIBLE);
            bottomSheetBehavior.D(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            binding.mainBottomCoordinator.setVisibility(View.GONE);
            bottomSheetBehavior.D(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

}
