/*
 * Boots the application under Robolectric with native graphics and finds the launcher activity
 * through the package manager instead of naming it. It then runs that activity to resumed and
 * drains the main looper. Finally it draws the decor view into a bitmap and writes it out as a
 * PNG.
 */
package com.melbenor.appmobi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.melbenor.appmobi.api.TestBackend;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host (README: `mvn test -Dtest=AppStart`): the backend stand-in, then the
 * manifest's launcher activity with IlanMain as the application, and saves what the screen shows
 * as target/app-start.png. Not one of the tests: surefire's default run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
  @Test
  public void start() throws Exception {
    // Must come first, before anything in the app reads the backend address.
    System.out.println("Backend stand-in at " + TestBackend.start());
    String pkg = RuntimeEnvironment.getApplication().getPackageName();
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
    // The class name comes from the manifest's launch intent; asSubclass fails at once if that
    // class is not an Activity.
    Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
    // Lets posted work finish, so the captured frame shows the screen after it has settled.
    shadowOf(Looper.getMainLooper()).idle();
    View screen = activity.getWindow().getDecorView();
    // The size comes from the decor view's laid-out dimensions. A zero width or height would make
    // createBitmap throw.
    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    File png = new File("target/app-start.png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      // PNG is lossless, so the quality value of 100 has no effect.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println(RuntimeEnvironment.getApplication().getClass().getSimpleName() + " started "
        + launcher.getSimpleName() + "; screen saved to " + png.getAbsolutePath());
  }
}
