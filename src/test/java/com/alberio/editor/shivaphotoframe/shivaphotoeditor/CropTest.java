/*
 * Checks CropActivity on a 300×200 JPEG opened through a file URI. loaded() waits for the image;
 * the tests then press rotate, ratio and Done buttons and measure either
 * cropImageView.getCroppedBitmap() or the static CropActivity.croppedBitmap that Done hands to
 * EditActivity. The buttons do nothing while imageLoaded is false.
 */
package com.alberio.editor.shivaphotoframe.shivaphotoeditor;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.activity.CropActivity;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.activity.EditActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CropTest extends TestSupport {

    private CropActivity loaded() throws Exception {
        File file = writeJpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.jpg"), photo(300, 200));
        CropActivity crop = start(CropActivity.class, new Intent().putExtra("URI", Uri.fromFile(file)));
        // The empty task queues behind the image load on cropImageView.executor, so get() returns
        // once that executor reaches it. idle then runs what the load posted to the main thread.
        crop.cropImageView.executor.submit(() -> { }).get();
        idle();
        return crop;
    }

    @Test
    public void cropsRotatedImageAndHandsItToEditHub() throws Exception {
        CropActivity crop = loaded();
        assertTrue(crop.imageLoaded);
        crop.rotateRightButton.performClick();
        crop.ratio169Button.performClick();
        crop.doneButton.performClick();
        Bitmap cut = CropActivity.croppedBitmap;
        // Turned right, the image is 200×300, and 16:9 across 200 px gives 200 × 9 / 16 = 112.5,
        // kept as 112.
        assertEquals(200, cut.getWidth());
        assertEquals(112, cut.getHeight());
        // turned right: the red left half is now on top, green middle square in the centre
        assertTrue(Color.red(cut.getPixel(20, 4)) > 200 && Color.blue(cut.getPixel(20, 107)) > 200);
        assertTrue(Color.green(cut.getPixel(100, 56)) > 200);
        Intent edit = nextStarted(crop);
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("POS", edit.getStringExtra("POS"));
        assertTrue(crop.isFinishing());
    }

    @Test
    public void cropModesFrameTheirRatio() throws Exception {
        CropActivity crop = loaded();
        // Expected {width, height} per button on the unrotated 300×200 image. Most ratios are
        // bounded by the 200 px height: 4:3 gives 200 × 4 / 3 ≈ 266.7, kept as 266. 16:9 is
        // bounded by the 300 px width: 300 × 9 / 16 = 168.75, kept as 168. Free and fit-image keep
        // the whole image.
        int[][] sizes = {{200, 200}, {150, 200}, {266, 200}, {112, 200}, {300, 168}, {300, 200}, {300, 200}};
        int[] ids = {R.id.button1_1, R.id.button3_4, R.id.button4_3, R.id.button9_16, R.id.button16_9, R.id.buttonFree, R.id.buttonFitImage};
        for (int i = 0; i < ids.length; i++) {
            crop.findViewById(ids[i]).performClick();
            Bitmap frame = crop.cropImageView.getCroppedBitmap();
            assertArrayEquals("mode " + i, sizes[i], new int[]{frame.getWidth(), frame.getHeight()});
        }
    }

    @Test
    public void doneAndRotateWaitForTheImage() throws Exception {
        CropActivity crop = loaded();
        // Clearing the flag makes the image count as not loaded. The three rotations below, net
        // one turn right, must be ignored, as the 300 px width at the end shows.
        crop.imageLoaded = false;
        crop.rotateLeftButton.performClick();
        crop.rotateRightButton.performClick();
        crop.rotateRightButton.performClick();
        crop.doneButton.performClick();
        assertNull(CropActivity.croppedBitmap);
        assertNull(nextStarted(crop));
        assertFalse(crop.isFinishing());
        assertEquals(300, crop.cropImageView.getCroppedBitmap().getWidth());
    }
}
