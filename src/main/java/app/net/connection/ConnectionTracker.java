/*
 * Binds and unbinds Android services, and keeps one process-wide map of the ServiceConnection
 * objects it has bound. getInstance creates the single tracker lazily, and bindTracked and
 * unbindTracked are the entry points. A bind is refused when the component's package is stopped.
 * An UntrackedServiceConnection is bound directly; any other connection is recorded before the
 * bind and dropped again if the bind does not start. Unbinding checks the map to choose between a
 * direct unbind and removing a tracked entry.
 */
package app.net.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;

import compat.ServiceBinding;

import java.util.concurrent.ConcurrentHashMap;

import java.util.NoSuchElementException;
import java.util.concurrent.Executor;

import service.UntrackedServiceConnection;

import com.google.android.gms.common.wrappers.Wrappers;

public final class ConnectionTracker {
  /**
   * Volatile, so the double-checked creation in getInstance hands other threads a fully built
   * tracker.
   */
  public static volatile ConnectionTracker instance;
  public static final Object lock = new Object();
  /**
   * Maps each tracked connection to itself. An entry exists from just before a bind until that
   * bind fails or the connection is unbound.
   */
  public final ConcurrentHashMap connections;
  public static ConnectionTracker getInstance() {
    // The second null check, made under the lock, stops two threads that both saw null from
    // creating two trackers.
    if (instance == null) {
      synchronized (lock) {
        if (instance == null) {
          instance = new ConnectionTracker();
        }
      }
    }
    ConnectionTracker connectionTracker = instance;
    Preconditions.checkNotNull(connectionTracker);
    return connectionTracker;
  }
  public ConnectionTracker() {
    connections = new ConcurrentHashMap();
  }
  public final boolean bindTracked(Context context, Intent intent, ServiceConnection serviceConnection, int bindFlags) {
    // Passes the context's class name for the duplicate warning and a null executor, so this route
    // always binds through Context.bindService.
    return bindInternal(context, context.getClass().getName(), intent, serviceConnection, bindFlags, null);
  }
  public final void unbindTracked(Context context, ServiceConnection serviceConnection) {
    // Untracked or unrecorded connections are unbound directly, and the listed exceptions from
    // unbinding are swallowed in both branches.
    if(serviceConnection instanceof UntrackedServiceConnection || !connections.containsKey(serviceConnection)){
      try{
        context.unbindService(serviceConnection);
      }catch(IllegalArgumentException | NoSuchElementException | IllegalStateException e) {
      }
    }else{
      try{
        try{
          context.unbindService((ServiceConnection) connections.get(serviceConnection));
        }finally{
          // Removal sits in finally, so the entry is dropped even when unbindService throws.
          connections.remove(serviceConnection);
        }
      }catch(IllegalArgumentException | NoSuchElementException | IllegalStateException e){
      }
    }
    return;
  }
  /**
   * callerName is only used in the duplicate-binding warning.
   */
  public final boolean bindInternal(Context proxyContext, String callerName, Intent intent, ServiceConnection serviceConnection, int bindFlags, Executor executor){
    boolean isThisBound;
    ComponentName componentName = intent.getComponent();
    if (componentName != null) {
      String packageName = componentName.getPackageName();
      try {
        // A package whose application flags include FLAG_STOPPED is
        // refused without attempting a bind.
        if ((Wrappers.packageManager(proxyContext).getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_STOPPED) != 0) {
          Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
          return false;
        }
      } catch (PackageManager.NameNotFoundException e) {
        // An unknown package does not block the binding.
      }
    }
    if (serviceConnection instanceof UntrackedServiceConnection) {
      // Connections of this type are not tracked.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && executor != null) {
        isThisBound = ServiceBinding.bindWithExecutor(bindFlags, proxyContext, intent, serviceConnection, executor);
      } else {
        isThisBound = proxyContext.bindService(intent, serviceConnection, bindFlags);
      }
    } else {
      // putIfAbsent returns the earlier entry, if there is one. Since entries map to themselves, a
      // warning is logged only when an equal but distinct connection object is already recorded;
      // binding the same instance twice logs nothing.
      ServiceConnection alreadyBoundProxyService = (ServiceConnection)connections.putIfAbsent(serviceConnection, serviceConnection);
      if (alreadyBoundProxyService != null && serviceConnection != alreadyBoundProxyService) {
          Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, callerName, intent.getAction()));
      }
      boolean successfullyTriggeredBinding = false;
      try {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || executor == null) {
          successfullyTriggeredBinding = proxyContext.bindService(intent, serviceConnection, bindFlags);
        } else {
          successfullyTriggeredBinding = ServiceBinding.bindWithExecutor(bindFlags, proxyContext, intent, serviceConnection, executor);
        }
        if (successfullyTriggeredBinding) {
          isThisBound = true;
        } else {
          connections.remove(serviceConnection, serviceConnection);
          isThisBound = false;
        }
      } finally {
        // Also runs when the bind call throws, so an exception leaves no entry behind as it
        // propagates.
        if (!successfullyTriggeredBinding) {
          connections.remove(serviceConnection, serviceConnection);
        }
      }
    }
    return isThisBound;
  }
}
