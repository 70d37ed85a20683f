/*
 * Process-wide startup: loads the native library when the class loads, then in onCreate forces
 * light mode and initializes the ad SDK, Realm and OneSignal, whose app ID comes from a string
 * resource.
 */
package com.melbenor.appmobi;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import com.onesignal.OneSignal;

import com.google.android.gms.ads.MobileAds;

import io.realm.Realm;


import observers.EventObserver;

public class IlanMain extends Application {
  static {
    // Native methods in the api package need this library loaded before their first call.
    System.loadLibrary("native-lib");
  }

  @Override
  public final void onCreate() {
    super.onCreate();

    // Update the shared mode and refresh every registered instance
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    String oneSignalAppId =
        getApplicationContext().getString(R.string.onesignal_id);
    EventObserver observer = new EventObserver(0);
    MobileAds.initialize(this, observer);
    Realm.init(this);
    OneSignal.LOG_LEVEL logLevel = OneSignal.LOG_LEVEL.VERBOSE;
    OneSignal.LOG_LEVEL visualLevel = OneSignal.LOG_LEVEL.NONE;
    OneSignal.setLogLevel(logLevel, visualLevel);
    OneSignal.initWithContext(this);
    OneSignal.setAppId(oneSignalAppId);
  }
}
