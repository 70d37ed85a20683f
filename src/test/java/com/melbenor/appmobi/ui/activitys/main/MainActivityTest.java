/*
 * Robolectric tests drive MainActivity against the test backend, with WorkManager started the way
 * the app's startup provider starts it. They cover the tab labels and icons, the welcome text
 * taken from the stored Realm user, the notification work scheduled on first run and what
 * NotifyWorker posts, the floating login button, Google sign-in, the course dialog, and the back
 * and late-resume behaviour. open() builds a screen and drains the main looper, store() commits
 * one Realm object, and signInWithGoogle() delivers the activity result the way the host would.
 * Several checks compare against a value read first, such as the ads initialise count or the
 * existing work ids, instead of an absolute value, because that state outlives a single screen.
 */
package com.melbenor.appmobi.ui.activitys.main;

import static app.jobs.PostsTabsTest.all;
import static com.melbenor.appmobi.api.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.kongzue.dialogx.DialogX;
import com.melbenor.appmobi.R;
import com.melbenor.appmobi.api.TestBackend;
import com.melbenor.appmobi.models.realm.AuthRealm;
import com.melbenor.appmobi.models.realm.UserRealm;
import com.melbenor.appmobi.ui.activitys.profile.ProfileActivity;
import com.melbenor.appmobi.utils.NotifyWorker;

import io.realm.Realm;
import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Application context, used for the WorkManager and notification manager lookups below.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackendAndWorkManager() {
        // Runs before any activity is built in a test, so every screen a test opens comes after
        // the backend start.
        TestBackend.start();
        // Robolectric starts no content provider of the manifest: start the one that initialises
        // WorkManager, as Android does when the app starts.
        Robolectric.setupContentProvider(InitializationProvider.class);
    }

    /**
     * Builds a fully set-up screen and returns it with no posted work still waiting.
     */
    private static MainActivity open() {
        // setup() runs create, start, resume and visible in order.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Draining the main looper runs work the screen posted while starting, so views and
        // scheduled work already reflect the first open when callers assert on them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static int icon(TabLayout.Tab tab) {
        // Reads back the drawable resource id the tab icon was created from, so it can be compared
        // with R.drawable ids; this needs the icon to have been set from a resource.
        return shadowOf(tab.getIcon()).getCreatedFromResId();
    }

    /**
     * Commits one new object of the given type with the fields set by fill, so a screen opened
     * afterwards can read it.
     */
    private static <T extends RealmModel> void store(Class<T> type, Consumer<T> fill) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // fill runs inside the open transaction, so it may call setters on the managed object.
        fill.accept(realm.createObject(type));
        realm.commitTransaction();
    }

    @Test
    public void fourTabsSwitchIconsAndTheWelcomeNamesTheSavedUser() {
        // The user is stored before the screen is created, so the welcome text can name it.
        store(UserRealm.class, user -> user.setName("Ada"));
        // The counter is static and grows with every screen, so only the rise caused by this
        // screen is checked.
        int adsInitialised = MobileAds.initializeCount;
        // Only create() runs here, so ads initialisation can be checked before the rest of the
        // lifecycle.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        shadowOf(Looper.getMainLooper()).idle();
        // Consent allows ads here: the screen initialises them once, by whichever check comes first.
        assertEquals(adsInitialised + 1, MobileAds.initializeCount);
        // The remaining lifecycle steps run after the ads check.
        MainActivity activity = controller.start().resume().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.binding.mainTabLayout;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(tabs.getTabAt(i).getText().toString());
        }
        // The names are listed in tab position order, 0 to 3.
        assertEquals(List.of("News", "All jobs", "Detail search", "Favorites"), names);
        assertEquals(R.drawable.ic_fill_fire, icon(tabs.getTabAt(0)));
        assertEquals(R.drawable.ic_zoom_in, icon(tabs.getTabAt(2)));

        // Selecting tab 2 should move the pager there, give tab 2 its filled icon and give tab 0
        // its plain one.
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.binding.mainViewPager2.getCurrentItem());
        assertEquals(R.drawable.ic_fill_zoom_in, icon(tabs.getTabAt(2)));
        assertEquals(R.drawable.ic_fire, icon(tabs.getTabAt(0)));

        assertEquals("Welcome Ada", activity.binding.userNameTxt.getText().toString());
        // The first-open hint shows on the first open only.
        assertEquals(View.VISIBLE, activity.binding.firstOpenLayout.getVisibility());
        // A second screen in the same test no longer shows the hint, so the first open is
        // remembered beyond the first screen.
        assertEquals(View.GONE, open().binding.firstOpenLayout.getVisibility());
    }

    private List<WorkInfo> notifyWork() throws Exception {
        // Lists all work tagged with NotifyWorker's class name; get() blocks until WorkManager
        // answers.
        return WorkManager.getInstance(app).getWorkInfosByTag(NotifyWorker.class.getName()).get();
    }

    @Test
    public void firstRunSchedulesTheNotificationsThatNotifyWorkerPosts() throws Exception {
        // Ids that exist before this open are recorded, so only the requests added by this open
        // are counted.
        List<UUID> before = notifyWork().stream().map(WorkInfo::getId).collect(Collectors.toList());
        open();
        List<UUID> added = notifyWork().stream().map(WorkInfo::getId).filter(id -> !before.contains(id))
                .collect(Collectors.toList());
        // The first open adds exactly two requests.
        assertEquals(2, added.size());
        open();
        // The second open adds none, so the total stays at the earlier count plus two.
        assertEquals(before.size() + 2, notifyWork().size());

        List<WorkSpec> specs = new ArrayList<>();
        // One worker thread reads the specs off the main thread.
        ExecutorService db = Executors.newSingleThreadExecutor();
        try {
            // Each spec is fetched on the executor thread and waited for with get(), one id at a
            // time.
            for (UUID id : added) {
                specs.add(db.submit(() -> WorkManagerImpl.getInstance(app)
                        .getWorkDatabase().workSpecDao().getWorkSpec(id.toString())).get());
            }
        } finally {
            db.shutdown();
        }
        // false sorts before true, so the one-time request comes first and the periodic one
        // second.
        specs.sort((a, b) -> Boolean.compare(a.isPeriodic(), b.isPeriodic()));
        // The one-time request is delayed by 4 hours.
        assertEquals(TimeUnit.HOURS.toMillis(4), specs.get(0).initialDelay);
        // The periodic request repeats every 3 days.
        assertEquals(TimeUnit.DAYS.toMillis(3), specs.get(1).intervalDuration);

        // Runs the worker directly with the periodic request's input, attempt count 0 and an
        // executor that runs tasks at once, so doWork() posts its notification before the next
        // line.
        new NotifyWorker(app, new WorkerParameters(added.get(0), specs.get(1).input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null)).doWork();
        // The shadow notification manager keeps every notification posted in this test.
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals(app.getString(R.string.notifacation_title_earnable),
                posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app.getString(R.string.notifacation_msg_earnable),
                posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void floatingLoginTogglesTheSheetOrOpensTheProfile() {
        // With no auth token stored, the button toggles the login sheet instead of opening the
        // profile.
        MainActivity activity = open();
        // The first click hides the first-open hint and shows the sheet fully expanded.
        activity.binding.mainFloatingLogin.performClick();
        assertEquals(View.GONE, activity.binding.firstOpenLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.mainBottomCoordinator.getVisibility());
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.bottomSheetBehavior.getState());
        // The second click hides the sheet again and starts no activity.
        activity.binding.mainFloatingLogin.performClick();
        assertEquals(View.GONE, activity.binding.mainBottomCoordinator.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Once an auth token is stored, the same button should open ProfileActivity and pass the
        // token as "acsKey".
        store(AuthRealm.class, auth -> auth.setAuthToken("key-bo"));
        activity.binding.mainFloatingLogin.performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("key-bo", profile.getStringExtra("acsKey"));
    }

    /** Taps "Sign in with Google" and follows the intent that the screen starts as the host does. */
    private static void signInWithGoogle(MainActivity activity) throws ClassNotFoundException {
        // Opens the login sheet so the Google button can be clicked.
        activity.binding.mainFloatingLogin.performClick();
        activity.binding.googleSignBtn.performClick();
        // Takes the intent the screen started, so the test can play the host's part.
        Intent request = shadowOf(activity).getNextStartedActivity();
        // The package manager resolves which activity answers the request intent.
        ActivityInfo info = activity.getPackageManager().resolveActivity(request, 0).activityInfo;
        // targetActivity is set when the match is an activity-alias; the class to build is then
        // the target, not the alias name.
        String name = info.targetActivity != null ? info.targetActivity : info.name;
        // Runs that activity with the request so it can set its result.
        Activity chooser = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), request).setup().get();
        // Hands the activity's result code and intent back to the screen as the answer to its
        // request.
        shadowOf(activity).receiveResult(request, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // Drains the looper so the screen's result handling runs before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void googleSignInStoresTheBackendKeyAndOpensTheProfile() throws Exception {
        // One Google account is added, so the account choice has something to return.
        shadowOf(AccountManager.get(app)).addAccount(new Account("ada@mail.example", "com.google"));
        MainActivity activity = open();
        signInWithGoogle(activity);

        // Sign-in completes asynchronously; peek waits for the profile start without consuming it,
        // so it can still be read below.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        AuthRealm auth = Realm.getDefaultInstance().where(AuthRealm.class).findFirst();
        assertEquals("ada", auth.getUserName());
        assertEquals(View.GONE, activity.binding.mainBottomCoordinator.getVisibility());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(auth.getAuthToken(), intent.getStringExtra("acsKey"));
        // Opens the profile with the intent the screen built, so the stored key must also work
        // against the backend.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        await(() -> profile.viewModel.profileData.getValue() != null);
        assertEquals(List.of("Ada Lane", "ada@mail.example", "12", "40.50 $"), List.of(
                profile.binding.profileName.getText().toString(), profile.binding.profileEMail.getText().toString(),
                profile.binding.profileTotalJobViewTxt.getText().toString(),
                profile.binding.profileEarningTotalTxt.getText().toString()));
    }

    @Test
    public void googleSignInWithNoAccountStoresNothing() throws Exception {
        // No account exists here, so the sign-in flow should store no auth and start no activity.
        MainActivity activity = open();
        signInWithGoogle(activity);
        assertNull(Realm.getDefaultInstance().where(AuthRealm.class).findFirst());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void courseButtonShowsTheCoursesAfterTheAd() throws InterruptedException {
        // Point DialogX at this screen so the course dialog opens in this screen's window.
        MainActivity activity = open();
        // DialogX keeps the activity it shows dialogs on for the whole process (here: across
        // tests); point it at this screen, as it does itself when an app's activity resumes.
        DialogX.init(activity);
        // The click hides the button and shows the loading view while the ad and courses load.
        activity.binding.mainEasyJobCourseImgBtn.performClick();
        assertEquals(View.GONE, activity.binding.mainEasyJobCourseImgBtn.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.mainEasyJobCourseLoading.getVisibility());
        View decor = activity.getWindow().getDecorView();
        // all() collects every view with this id under the decor; the wait ends once a course list
        // exists and has bound three rows.
        await(() -> !all(decor, R.id.findCourseRecycler).isEmpty()
                && ((RecyclerView) all(decor, R.id.findCourseRecycler).get(0)).getChildCount() == 3);
        View first = ((RecyclerView) all(decor, R.id.findCourseRecycler).get(0)).getChildAt(0);
        assertEquals("Java for Beginners", ((TextView) first.findViewById(R.id.resultTitleTxt)).getText().toString());
        // When the courses show, the button comes back and the loading view goes away.
        assertEquals(View.VISIBLE, activity.binding.mainEasyJobCourseImgBtn.getVisibility());
        assertEquals(View.GONE, activity.binding.mainEasyJobCourseLoading.getVisibility());
    }

    @Test
    public void backSendsTheTaskAwayAndALateResumeRestartsTheScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // A short pause and resume starts nothing.
        controller.pause().resume();
        assertNull(shadowOf(activity).getNextStartedActivity());
        controller.pause();
        // Backdating the pause makes it 11 minutes long, so this resume is a late one.
        activity.lastPauseTime = new Date(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(11));
        controller.resume();
        // A late resume should start MainActivity again.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Back should move the task to the background.
        activity.onBackPressed();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }
}
