/*
 * Runs the launch screen: it binds the splash layout by hand, starts the Mobile Ads SDK and
 * branches on connectivity. When online it creates an AppUpdateManager and queries update info,
 * sending success and failure to InitListener on the main thread. When offline it shows an
 * ErrorDialog whose retry action is a RetryListener. Tapping the go button loads an interstitial
 * with the waiting bar shown. navigateToNext picks the next screen from a stored first-open flag
 * and closes the splash, and onResume queries update info again, but only if the manager exists.
 */
package com.melbenor.appmobi.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melbenor.appmobi.R;
import com.melbenor.appmobi.ui.activitys.info.InfoActivity;
import com.melbenor.appmobi.ui.activitys.main.MainActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import androidx.appcompat.app.AppCompatActivity;
import app.jobs.ComboSpinnerAction;
import listeners.InitListener;
import listeners.RetryListener;

import com.google.android.gms.ads.MobileAds;

import androidx.viewbinding.ViewBindings;

import common.ActivitySplashBinding;
import common.PreferencesHelper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import logging.DebugLogger;
import java.util.concurrent.Executor;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import dialogs.ErrorDialog;

import observers.EventObserver;

import com.google.android.play.core.appupdate.AppUpdateManager;

import com.google.android.gms.ads.AdRequest;

public class SplashActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Points at this activity once onCreate has bound the views, and stays null before that.
     */
    public SplashActivity activityRef = null;
    /**
     * Mode passed to InitListener by onResume; it differs from the 1 and 2 used for the listeners
     * in onCreate.
     */
    public static final int INITIAL_STATE = 0;
    public final int requestCode = 121;
    public InterstitialAd interstitialAd;
    public ActivitySplashBinding binding;
    public AppUpdateManager appUpdateManager;

    /**
     * Reports whether there is an active network, not whether it reaches the internet; a null
     * ConnectivityManager counts as offline.
     */
    public final boolean hasInternetConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Q and later only a cellular, Wi-Fi or ethernet transport counts, so an active
                // network with none of these, or with null capabilities, falls through to false.
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (networkCapabilities != null) {
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        return true;
                    } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return true;
                    } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        return true;
                    }
                }
            } else {
                // Older releases use the NetworkInfo API, and any exception from it is logged and
                // treated as no connection.
                try {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        DebugLogger.info();
                        return true;
                    }
                } catch (Exception e) {
                    DebugLogger.error();
                }
            }
        }
        DebugLogger.info();
        return false;
    }

    @Override
    public void onClick(View view) {
        // Only the go button has this activity as its click listener, but the id check makes any
        // other view a no-op.
        if (view.getId() == binding.goShowBtn.getId()) {
            binding.waitingBar.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();

            String adUnitId = getString(R.string.admob_inter_id);
            // The load result is delivered to ComboSpinnerAction, which gets mode 0 and this
            // activity.
            InterstitialAd.load(this, adUnitId, adRequest, new ComboSpinnerAction(0, this));
            // Disabled right after the request starts so repeated taps cannot start more loads;
            // nothing in this class enables it again.
            binding.goShowBtn.setEnabled(false);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent; the root is attached later by setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // Bind the layout's views; a missing one is reported by its resource name.
        int missingId = R.id.splashAppName;
        TextView appName = (TextView) ViewBindings.findChildViewById(view, R.id.splashAppName);
        if (appName != null) {
            missingId = R.id.splashGoShowBtn;
            Button goShowBtn = (Button) ViewBindings.findChildViewById(view, R.id.splashGoShowBtn);
            if (goShowBtn != null) {
                missingId = R.id.waitingBar;
                ProgressBar waitingBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.waitingBar);
                if (waitingBar != null) {
                    // The layout root must be a LinearLayout, otherwise this cast throws
                    // ClassCastException.
                    LinearLayout root = (LinearLayout) view;
                    binding = new ActivitySplashBinding(root, appName, goShowBtn, waitingBar);
                    setContentView(root);

                    activityRef = this;

                    binding.goShowBtn.setOnClickListener(this);

                    MobileAds.initialize(this, new EventObserver(1));

                    // appUpdateManager is assigned only on this branch, so it stays null when the device
                    // starts offline.
                    if (hasInternetConnection()) {
                        // The shared component is created once, on first use.
                        appUpdateManager = AppUpdateManagerFactory.create(
                                getApplicationContext() == null ? this : getApplicationContext());
                        Task task = appUpdateManager.getAppUpdateInfo();
                        Executor executor = TaskExecutors.MAIN_THREAD;
                        // Mode 1 handles the update info and mode 2 handles failure, both on the
                        // main thread so they can touch the UI.
                        task.addOnSuccessListener(executor, new InitListener(this, 1));
                        task.addOnFailureListener(executor, new InitListener(this, 2));
                    } else {
                        ErrorDialog errorDialog = new ErrorDialog();
                        errorDialog.cancelable = true;
                        errorDialog.dialogRef = errorDialog;
                        errorDialog.width = -1.0f;
                        errorDialog.title = getString(R.string.error_connectivity_title);
                        errorDialog.refresh();
                        errorDialog.message = getString(R.string.error_connectivity);
                        errorDialog.refresh();
                        errorDialog.iconType = ErrorDialog.ICON_ERROR;
                        errorDialog.refresh();
                        String retryText = getString(R.string.repeat_check);
                        // The retry handler holds this activity, so a retry can act on the splash
                        // screen.
                        RetryListener actionListener = new RetryListener(this);
                        errorDialog.retryText = retryText;
                        errorDialog.retryListener = actionListener;
                        errorDialog.refresh();
                        errorDialog.show();
                    }
                    // Returning here skips the missing-view exception below.
                    return;
                }
            }
        }
        // missingId names the first lookup that returned null; for example, if appName is found
        // but the go button is not, it holds splashGoShowBtn.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on an online launch update info is requested
        // twice: once with modes 1 and 2 and again with INITIAL_STATE.
        AppUpdateManager updateManager = appUpdateManager;
        if (updateManager != null) {
            Task task = updateManager.getAppUpdateInfo();
            InitListener listener = new InitListener(this, INITIAL_STATE);
            // Only success is handled here, so a failed query on resume goes unreported.
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
        }
    }

    /**
     * The first_open lookup defaults to true, so with no stored value the user goes to
     * InfoActivity; a stored false leads to MainActivity. finish takes the splash off the back
     * stack so Back does not return to it.
     */
    public static void navigateToNext(SplashActivity splashActivity) {
        PreferencesHelper preferencesHelper = new PreferencesHelper(splashActivity);
        splashActivity.startActivity(new Intent(splashActivity, preferencesHelper.sharedPreferences.getBoolean(preferencesHelper.context.getString(R.string.first_open), true) ? InfoActivity.class : MainActivity.class));
        splashActivity.finish();
    }
}
