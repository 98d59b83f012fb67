/*
 * Checks the sticker and frame screens that edit BitmapHolder.bitmap. A category button opens a
 * dialog listing stickers from the app's assets, and tapping one opens an editor. Done merges the
 * sticker into a new bitmap stored back in BitmapHolder with isEdited set. Reset returns to the
 * photo, and rlNext hands the result to EditActivity with POS "NOPOS". The four sticker screens
 * share ids and behaviour, so one loop covers them all.
 */
package com.alberio.editor.shivaphotoframe.shivaphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.activity.EditActivity;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality.AccessoriesImageEdit;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality.DressesImageEdit;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality.FramesImageEdit;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality.MakeOverImageEdit;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality.ManStylesImageEdit;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality.NewFramesImageEdit;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import unnamed.BitmapHolder;

public class StickerScreensTest extends TestSupport {

    private static Bitmap shown(Activity a, int id) {
        return ((BitmapDrawable) ((ImageView) a.findViewById(id)).getDrawable()).getBitmap();
    }

    /** Opens the category's sticker dialog, checks its size and taps its first image. */
    private static void pickFirst(Activity a, int category, int count) {
        a.findViewById(category).performClick();
        idle();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_sticker);
        assertEquals(count, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        idle();
    }

    private static void assertHandsOnToEdit(Activity a) {
        a.findViewById(R.id.rlNext).performClick();
        Intent next = nextStarted(a);
        assertEquals(EditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("NOPOS", next.getStringExtra("POS"));
    }

    @Test
    public void stickerScreensPlaceResetAndHandOn() throws Exception {
        // Each row holds the screen class, its category button, the expected sticker count and the
        // first sticker's asset path, decoded below to compare pixels.
        Object[][] screens = {
                {AccessoriesImageEdit.class, R.id.ll_cap, 2, "Accessories/cap/cap_0.png"},
                {DressesImageEdit.class, R.id.ll_suite, 3, "Dresses/suits/suits_0.png"},
                {ManStylesImageEdit.class, R.id.ll_hairstyles, 3, "ManStyles/hair/hair_0.png"},
                {MakeOverImageEdit.class, R.id.ll_sixpack, 3, "MakeOver/sixpacks/sixpacks_0.png"}};
        for (Object[] s : screens) {
            Bitmap photo = photo(300, 400);
            BitmapHolder.bitmap = photo;
            // A fresh photo and a cleared flag for each screen, since BitmapHolder is static and
            // the previous round changed it.
            BitmapHolder.isEdited = false;
            Activity a = start((Class<? extends Activity>) s[0]);
            pickFirst(a, (int) s[1], (int) s[2]);
            Bitmap sticker = BitmapFactory.decodeStream(a.getAssets().open((String) s[3]));
            a.findViewById(R.id.btn_done).performClick();
            idle();
            Bitmap done = BitmapHolder.bitmap;
            assertTrue(BitmapHolder.isEdited);
            assertSame(done, shown(a, R.id.imgView));
            assertEquals(View.VISIBLE, a.findViewById(R.id.rlReset).getVisibility());
            // The first sticker must sit centred: its pixel (32, 32) shows at the bitmap's centre,
            // while the corner (5, 5) keeps the photo's red.
            assertEquals(sticker.getPixel(32, 32), done.getPixel(done.getWidth() / 2, done.getHeight() / 2));
            assertEquals(Color.RED, done.getPixel(5, 5));

            a.findViewById(R.id.rlReset).performClick();
            assertEquals(View.INVISIBLE, a.findViewById(R.id.rlReset).getVisibility());
            // Reset restores the very photo object, not a copy.
            assertSame(photo, BitmapHolder.bitmap);
            assertSame(photo, shown(a, R.id.imgView));

            // back closes an open sticker editor and stays on the screen
            pickFirst(a, (int) s[1], (int) s[2]);
            a.onBackPressed();
            // Back must remove every fragment, closing the editor pickFirst opened, while the
            // activity stays for the hand-on below.
            assertEquals(0, ((FragmentActivity) a).getSupportFragmentManager().getFragments().size());

            assertHandsOnToEdit(a);
            Bitmap out = BitmapHolder.bitmap;
            // The output is sized to the image view's width. After the reset, its centre is the
            // photo's green rather than the sticker.
            assertEquals(a.findViewById(R.id.imgView).getWidth(), out.getWidth());
            assertEquals(Color.RED, out.getPixel(5, 5));
            assertEquals(Color.BLUE, out.getPixel(out.getWidth() - 5, 5));
            assertEquals(Color.GREEN, out.getPixel(out.getWidth() / 2, out.getHeight() / 2));
        }
    }

    @Test
    public void framesLaysChosenFrameOverPhotoAndHandsOn() throws Exception {
        BitmapHolder.bitmap = photo(300, 400);
        Activity a = start(FramesImageEdit.class);
        pickFirst(a, R.id.ll_love, 2);
        Bitmap frame = BitmapFactory.decodeStream(a.getAssets().open("Frames/loveframe/loveframe_0.png"));
        // The frame view must show exactly the decoded asset.
        assertTrue(frame.sameAs(shown(a, R.id.iv_frame)));
        assertHandsOnToEdit(a);
        Bitmap out = BitmapHolder.bitmap;
        // The frame's corner pixels (0, 0) and (63, 63) must appear near the output's corners, so
        // the frame covers the whole image, while the centre keeps the photo's green.
        assertEquals(frame.getPixel(0, 0), out.getPixel(2, 2));
        assertEquals(frame.getPixel(63, 63), out.getPixel(out.getWidth() - 2, out.getHeight() - 2));
        assertEquals(Color.GREEN, out.getPixel(out.getWidth() / 2, out.getHeight() / 2));
    }

    @Test
    public void newFramesShowsItsLayout() {
        // Started without setting BitmapHolder.bitmap, unlike the other screens here; its root
        // layout must still get a height.
        Activity a = start(NewFramesImageEdit.class);
        assertTrue(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0).getHeight() > 0);
    }

    @Test
    public void cropKeepsContentBoxAndTransparentWhole() {
        BitmapHolder.bitmap = photo(30, 40);
        DressesImageEdit a = start(DressesImageEdit.class);
        // A 100×80 transparent bitmap with an opaque 50×40 box at x 10–59, y 5–44. Only the box's
        // top-left pixel is red, to show where the crop starts.
        Bitmap b = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        b.eraseColor(0);
        for (int x = 10; x < 60; x++) {
            for (int y = 5; y < 45; y++) {
                b.setPixel(x, y, x == 10 && y == 5 ? Color.RED : Color.BLUE);
            }
        }
        Bitmap cropped = a.cropTransparentEdges(b);
        // The crop is exactly the box: red lands at (0, 0) and the far corner at (49, 39).
        assertEquals(50, cropped.getWidth());
        assertEquals(40, cropped.getHeight());
        assertEquals(Color.RED, cropped.getPixel(0, 0));
        assertEquals(Color.BLUE, cropped.getPixel(49, 39));
        // A wholly transparent bitmap has no content box and comes back at its full 30×20 size.
        Bitmap empty = a.cropTransparentEdges(Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888));
        assertEquals(30, empty.getWidth());
        assertEquals(20, empty.getHeight());
    }
}
