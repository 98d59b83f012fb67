/*
 * Renders the app's real launch screen to a PNG so its look can be checked by eye. Beyond writing
 * the image, it only asserts that the application class is MyApplication and that encoding
 * succeeds.
 */
package com.alberio.editor.shivaphotoframe.shivaphotoeditor;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: starts the app as the phone would (MyApplication, then the launcher
 * activity the manifest names) and writes what the screen shows to target/start-screen.png.
 */
public class StartScreenTest extends TestSupport {
    @Test
    public void startsLauncherAndWritesScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof MyApplication);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher class comes from the manifest's launch intent, so the test follows
        // whichever activity the manifest names.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Bitmap bitmap = drawScreen(start(launcher, launch));
        File out = new File("target/start-screen.png").getAbsoluteFile();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // compress returns false when PNG encoding fails, which fails the test.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
        }
        System.out.println("start screen of " + launcher.getSimpleName() + " written to " + out);
    }
}
