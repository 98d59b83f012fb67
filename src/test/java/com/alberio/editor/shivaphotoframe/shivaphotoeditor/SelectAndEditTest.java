/*
 * Follows the app's main path. The start screen asks the system for an image, passes the returned
 * URI to CropActivity in the "URI" extra, and opens the creations grid. The edit hub takes the
 * static CropActivity.croppedBitmap into BitmapHolder.bitmap, opens each tool screen and saves a
 * JPEG into the app folder. The last test shows the tool screens close themselves when
 * BitmapHolder holds no image.
 */
package com.alberio.editor.shivaphotoframe.shivaphotoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.activity.*;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality.*;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.BitmapHolder;

public class SelectAndEditTest extends TestSupport {

    @Test
    public void startScreenPicksPhotoForCropAndOpensCreations() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        SelectActivity select = start(SelectActivity.class, new Intent(Intent.ACTION_MAIN));
        assertNotNull(select.nativeAdLayout);
        select.findViewById(R.id.btnPickPhoto).performClick();
        Intent pick = nextStarted(select);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Robolectric delivers the picker's result as if the user chose that image, and the crop
        // screen must then start with the same URI.
        shadowOf(select).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = nextStarted(select);
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(picked, crop.getParcelableExtra("URI"));
        select.findViewById(R.id.btnMyCreations).performClick();
        assertEquals(CreationActivity.class.getName(), nextStarted(select).getComponent().getClassName());
    }

    @Test
    public void editHubShowsCropOpensToolsAndSavesJpeg() {
        CropActivity.croppedBitmap = photo(120, 90);
        EditActivity edit = start(EditActivity.class, new Intent().putExtra("POS", "POS"));
        // With POS "POS", the hub puts the cropped bitmap object itself into BitmapHolder and
        // shows it.
        assertSame(CropActivity.croppedBitmap, BitmapHolder.bitmap);
        assertSame(BitmapHolder.bitmap, ((BitmapDrawable) edit.imageView.getDrawable()).getBitmap());
        // ids[i] must open tools[i], checked against the next started activity after each click.
        int[] ids = {R.id.btnAccessories, R.id.btnDresses, R.id.btnManStyles, R.id.btnMakeOver, R.id.btnFrames,
                R.id.btnNewFrames, R.id.btnBgEraser, R.id.btnBlur, R.id.btnMotionBlur, R.id.btnEffects};
        Class<?>[] tools = {AccessoriesImageEdit.class, DressesImageEdit.class, ManStylesImageEdit.class,
                MakeOverImageEdit.class, FramesImageEdit.class, NewFramesImageEdit.class, BgEraserImageEdit.class,
                BlurImageEdit.class, MotionBlurImageEdit.class, EffectsImageEdit.class};
        for (int i = 0; i < ids.length; i++) {
            edit.findViewById(ids[i]).performClick();
            assertEquals(tools[i].getName(), nextStarted(edit).getComponent().getClassName());
        }
        edit.findViewById(R.id.btnSave).performClick();
        // Exactly one file is expected in the app folder after Save.
        File[] saved = appFolder().listFiles();
        assertEquals(1, saved.length);
        Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(120, jpeg.getWidth());
        // Red on the left and blue on the right survive compression above 200, so the saved file
        // holds the 120-pixel-wide photo the right way round.
        assertTrue(Color.red(jpeg.getPixel(10, 10)) > 200 && Color.blue(jpeg.getPixel(110, 80)) > 200);
        assertEquals(CreationActivity.class.getName(), nextStarted(edit).getComponent().getClassName());
    }

    @Test
    public void toolScreensWithNoImageClose() {
        Class<?>[] tools = {AccessoriesImageEdit.class, DressesImageEdit.class, ManStylesImageEdit.class,
                MakeOverImageEdit.class, FramesImageEdit.class, BgEraserImageEdit.class, BlurImageEdit.class,
                MotionBlurImageEdit.class, EffectsImageEdit.class};
        for (Class<?> tool : tools) {
            // closing from onCreate, the screen is never started
            assertTrue(tool.getSimpleName(), Robolectric.buildActivity((Class<? extends Activity>) tool).create().get().isFinishing());
        }
        // an erase that left no NEW.png behind
        assertTrue(Robolectric.buildActivity(BgEraserImageEdit.class, new Intent().putExtra("Erase", "Erase")).create().get().isFinishing());
    }
}
