/*
 * Every test that extends this class starts with the static bitmap fields the app uses to pass
 * images between screens set to null, and with FileProvider's cached storage roots emptied, so no
 * test sees an earlier test's image or file paths. After that, tests drive screens only through
 * the static helpers. start builds an activity, runs it through setup() and drains the main
 * looper. Later steps either drain the looper again with idle or move its clock on with advance
 * for delayed work. drawScreen and drag need an activity that start has already laid out. photo
 * and writeJpeg give known input images.
 */
package com.alberio.editor.shivaphotoframe.shivaphotoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.activity.CropActivity;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.activity.TextStickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.BitmapHolder;

/**
 * Base of the screen tests: real pixels, a phone-sized screen, and the app's static hand-over
 * state cleared before each test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class TestSupport {

    @Before
    public void clearHandOverState() throws Exception {
        BitmapHolder.bitmap = null;
        BitmapHolder.isEdited = false;
        CropActivity.croppedBitmap = null;
        TextStickerActivity.stickerBitmap = null;
        // FileProvider keeps the roots of the first test's external storage in a static cache.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so it has to be opened by reflection, and get(null)
        // reads it without an instance.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Starts an activity through its whole visible lifecycle and runs what it posted. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its window is attached and laid out. idle() then runs what those steps posted to the
        // main looper.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    public static <T extends Activity> T start(Class<T> type) {
        // With a null intent, Robolectric builds a default intent for the activity class.
        return start(type, null);
    }

    public static void idle() {
        // Runs only tasks due at the looper's current time; posts made with a delay stay queued
        // until advance reaches them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the main looper's clock on, running what was posted for that time. */
    public static void advance(long millis) {
        // Example: advance(500) runs a post made with a 300 ms delay and leaves one made with 800
        // ms still queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The intent the activity started last, or null. */
    public static Intent nextStarted(Activity activity) {
        // Each call removes the intent it returns, so two calls never return the same intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Draws the whole window, as the screen would show it. */
    public static Bitmap drawScreen(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be measured and laid out, as start does. A width or height
        // of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A photo stand-in: left half red, right half blue, with a green square in the middle. */
    public static Bitmap photo(int width, int height) {
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Example for 120x90: the pixel is green when |x-60| < 20 and |y-45| < 15, that is
                // for x from 41 to 79 and y from 31 to 59.
                boolean middle = Math.abs(x - width / 2) < width / 6 && Math.abs(y - height / 2) < height / 6;
                // The array is row-major with a stride equal to width, as createBitmap(int[],
                // width, height, config) reads it.
                pixels[y * width + x] = middle ? Color.GREEN : x < width / 2 ? Color.RED : Color.BLUE;
            }
        }
        // A bitmap built from a colour array is immutable; the copy is mutable, so code under test
        // can draw on or edit it.
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
    }

    /** "<external storage>/Man editor app", the folder the app saves into. */
    public static File appFolder() {
        // The sCache reset shows that storage roots differ between tests, so the folder is created
        // again in each test; mkdirs simply returns false when the folder already exists.
        File folder = new File(Environment.getExternalStorageDirectory(), "Man editor app");
        folder.mkdirs();
        return folder;
    }

    public static File writeJpeg(File file, Bitmap bitmap) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 of 100. JPEG is lossy and has no alpha, so reading the file back gives
            // colours near to, but not exactly, those of the bitmap.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** A finger put down at the first point, moved through the rest, lifted at the last. */
    public static void drag(View view, float[]... points) {
        // All events share this down time, as events of one gesture must. Each step is 10 ms after
        // the last, so three points give DOWN at +0, MOVE at +10 and UP at +20.
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            // One point sends only ACTION_DOWN and never lifts the finger; two points send DOWN
            // and UP with no MOVE.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // The coordinates go straight to dispatchTouchEvent, so they are in the view's own
            // coordinate space. The last argument is the meta state.
            MotionEvent event = MotionEvent.obtain(time, time + i * 10, action, points[i][0], points[i][1], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}
