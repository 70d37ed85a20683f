/*
 * Publishes the backend's address and keys as system properties that both the backend and the app
 * read. The first call does this setup; later calls only load the native library and return the
 * stored address. await() lets a test wait for work that finishes off the main thread while
 * main-looper callbacks keep running.
 */
package com.melbenor.appmobi.api;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.Backend;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Test helper: starts the backend stand-in (stubs/java/backend) once per JVM on a free loopback
 * port, points native-lib's settings at it and binds native-lib in the calling (Robolectric) class
 * loader. Call start() from Robolectric tests before the app first touches ManagerAll: Constants
 * reads the address once per sandbox.
 */
public final class TestBackend {
  private TestBackend() {
  }

  /** Returns the backend's base address, e.g. "http://127.0.0.1:41234/". */
  public static synchronized String start() {
    // The appmobi.backend property is set only after the backend starts, so it doubles as the
    // "setup done" flag. synchronized stops two callers from starting two servers.
    if (System.getProperty("appmobi.backend") == null) {
      // Keys both sides read, so the backend checks that RestApiClient sends them.
      for (String key : new String[] {"private", "api.key", "host.key", "course.api.key", "course.host.key"}) {
        // Each key keeps the value Backend.setting gives, or a "test-" name when that value is
        // empty. It is published as a system property so both sides agree on it.
        System.setProperty("appmobi." + key, Backend.setting("appmobi." + key).isEmpty() ? "test-" + key : Backend.setting("appmobi." + key));
      }
      try {
        // Port 0 asks the OS for any free port; start() returns the address actually in use.
        System.setProperty("appmobi.backend", new Backend(0).start());
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    }
    // Loaded on every call because each Robolectric sandbox has its own class loader and needs its
    // own binding.
    System.loadLibrary("native-lib");
    return System.getProperty("appmobi.backend");
  }

  /** Polls until done holds, idling the main looper between polls; fails after at least 15 s of real time. */
  public static void await(BooleanSupplier done) throws InterruptedException {
    // 750 polls with at least 20 ms of sleep each give the 15 s floor. Each poll also advances the
    // main looper's clock by 100 ms.
    for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
    // Checks one last time, so a timeout fails the test instead of returning quietly.
    assertTrue(done.getAsBoolean());
  }
}
