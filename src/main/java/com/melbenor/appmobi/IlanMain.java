package com.melbenor.appmobi;

import android.app.Application;

import events.EventBus;

import com.onesignal.OneSignal;

import i.j0_2;
import i.s_2;

import io.realm.Realm;

import java.lang.ref.WeakReference;

import observers.EventObserver;

public class IlanMain extends Application {
  static {
    // Runs once when the class loads, before onCreate. If the library is missing, the app fails at
    // startup with UnsatisfiedLinkError.
    System.loadLibrary("native-lib");
  }

  @Override
  public final void onCreate() {
    super.onCreate();

    // Update the shared mode and refresh every registered instance
    if (s_2.x != 1) {
      s_2.x = 1;
      synchronized (s_2.D) {
        for (WeakReference reference : (Iterable<WeakReference>) s_2.C) {
          s_2 delegate = (s_2) reference.get();
          // Weak references may already be cleared, and those entries are skipped.
          if (delegate != null) {
            ((j0_2) delegate).m(true, true);
          }
        }
      }
    }
    String httpsUrl =
        getApplicationContext().getString(R.string.onesignal_id);
    EventObserver observer = new EventObserver(0);
    EventBus.getInstance().register(this, observer);
    Realm.init(this);
    // Levels are assigned before initWithContext so initialization itself uses them.
    OneSignal.LOG_LEVEL logLevel = OneSignal.LOG_LEVEL.VERBOSE;
    OneSignal.LOG_LEVEL visualLevel = OneSignal.LOG_LEVEL.NONE;
    OneSignal.g = logLevel;
    OneSignal.f = visualLevel;
    OneSignal.initWithContext(this);
    OneSignal.setAppId(httpsUrl);
  }
}
