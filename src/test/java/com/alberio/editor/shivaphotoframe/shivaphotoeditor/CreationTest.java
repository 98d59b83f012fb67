/*
 * Checks the saved-images screens. CreationActivity lists JPEGs from the app's folder in a grid,
 * and CreationViewActivity pages through the paths handed to it in the "imageList" and "position"
 * extras. saveThree writes three solid 40×40 JPEGs so each image can be told apart by colour even
 * after compression. confirm answers the delete dialog, and assertShares follows a share chooser
 * through the FileProvider back to the file's bytes. Deleting on either screen must remove the
 * file from disk as well as from the list shown.
 */
package com.alberio.editor.shivaphotoframe.shivaphotoeditor;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.activity.CreationActivity;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.activity.CreationViewActivity;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class CreationTest extends TestSupport {

    /**
     * saveThree writes Image-i.jpg in COLOURS[i], so paths.get(1) is green and paths.get(2) is
     * blue.
     */
    private static final int[] COLOURS = {Color.RED, Color.GREEN, Color.BLUE};

    private static ArrayList<String> saveThree() throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Bitmap solid = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            solid.eraseColor(COLOURS[i]);
            paths.add(writeJpeg(new File(appFolder(), "Image-" + i + ".jpg"), solid).getPath());
        }
        return paths;
    }

    private static void confirm() {
        // Taps the positive button of the latest alert dialog, then idles so the work that button
        // starts runs on the main looper.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void assertShares(Intent chooser, String path) throws Exception {
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.alberio.editor.shivaphotoframe.shivaphotoeditor.fileprovider", uri.getAuthority());
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            // Reading the content URI through the app's ContentResolver must give as many bytes as
            // the file on disk, which ties the shared URI to that exact file.
            assertEquals(new File(path).length(), in.available());
        }
    }

    @Test
    public void gridDeletesSharesAndOpensImages() throws Exception {
        saveThree();
        CreationActivity grid = start(CreationActivity.class);
        assertEquals(3, grid.recyclerView.getChildCount());
        // Position 1 is the middle of the three cells.
        CreationActivity.ImageAdapter.ImageViewHolder cell = (CreationActivity.ImageAdapter.ImageViewHolder) grid.recyclerView.findViewHolderForAdapterPosition(1);
        String gone = grid.imagePaths.get(1);
        cell.deleteButton.performClick();
        confirm();
        // A 1 s clock advance after confirming, before the file and the grid are checked.
        advance(1000);
        assertFalse(new File(gone).exists());
        assertEquals(2, grid.recyclerView.getChildCount());
        assertFalse(grid.imagePaths.contains(gone));
        // After the delete, position 1 holds what was the third image, so the share and open below
        // act on imagePaths.get(1) of the updated list.
        cell = (CreationActivity.ImageAdapter.ImageViewHolder) grid.recyclerView.findViewHolderForAdapterPosition(1);
        cell.shareButton.performClick();
        assertShares(nextStarted(grid), grid.imagePaths.get(1));
        cell.imageView.performClick();
        Intent view = nextStarted(grid);
        assertEquals(CreationViewActivity.class.getName(), view.getComponent().getClassName());
        // The viewer gets the whole remaining list plus the tapped position.
        assertEquals(grid.imagePaths, view.getStringArrayListExtra("imageList"));
        assertEquals(1, view.getIntExtra("position", -1));
    }

    @Test
    public void viewerDeletesPageOnScreenSharesAndGoesBack() throws Exception {
        ArrayList<String> paths = saveThree();
        CreationViewActivity viewer = start(CreationViewActivity.class,
                new Intent().putStringArrayListExtra("imageList", new ArrayList<>(paths)).putExtra("position", 1));
        assertEquals(1, viewer.viewPager.getCurrentItem());
        String gone = paths.get(1);
        // Deletes the page on screen, position 1, which is the green image.
        viewer.deleteButton.performClick();
        confirm();
        assertFalse(new File(gone).exists());
        assertEquals(Arrays.asList(paths.get(0), paths.get(2)), viewer.imageList);
        // The page now current must show blue, the image that followed the deleted one.
        assertEquals(Color.BLUE, shownColour((View) viewer.viewPager.pagesByPosition.get(viewer.viewPager.getCurrentItem())));
        viewer.shareButton.performClick();
        assertShares(nextStarted(viewer), paths.get(2));
        // Back must open the grid and finish the viewer.
        viewer.backButton.performClick();
        assertEquals(CreationActivity.class.getName(), nextStarted(viewer).getComponent().getClassName());
        assertTrue(viewer.isFinishing());
    }

    /** Waits (bounded) for Glide to put the page's image up and returns its middle pixel. */
    private static int shownColour(View page) throws Exception {
        ImageView image = page.findViewById(R.id.touchImageView);
        // Up to 500 rounds of idle plus a 10 ms sleep, about 5 s, waiting for the image to arrive
        // as a BitmapDrawable. If it never does, the cast below throws.
        for (int i = 0; i < 500 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
            idle();
            Thread.sleep(10);
        }
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int c = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        // Each channel snaps to 0 or 255 at 128 to remove JPEG noise; for example (250, 4, 12)
        // becomes Color.RED.
        return Color.rgb(Color.red(c) > 128 ? 255 : 0, Color.green(c) > 128 ? 255 : 0, Color.blue(c) > 128 ? 255 : 0);
    }

    @Test
    public void listingKeepsFourSpellingsAndShowsEmptyTextWhenNoImage() throws Exception {
        // a file where the folder belongs: it exists, but listing it gives null
        File unlistable = new File(Environment.getExternalStorageDirectory(), "Man editor app");
        unlistable.getParentFile().mkdirs();
        unlistable.createNewFile();
        // With a plain file at that path, the screen must still open and show the no-data text.
        assertEquals(View.VISIBLE, start(CreationActivity.class).noDataText.getVisibility());
        unlistable.delete();
        // With that file gone there is nothing to list, and the text must still show.
        CreationActivity empty = start(CreationActivity.class);
        assertEquals(View.VISIBLE, empty.noDataText.getVisibility());
        // A non-image file alone must give an empty adapter.
        new File(appFolder(), "notes.txt").createNewFile();
        CreationActivity noImages = start(CreationActivity.class);
        assertEquals(View.VISIBLE, noImages.noDataText.getVisibility());
        assertEquals(0, noImages.recyclerView.getAdapter().getItemCount());
        // The expected list below keeps g.jpg.bak and drops e.Jpg and f.png. A name qualifies by
        // containing one of the four exact spellings, not by ending in one, and notes.txt is never
        // listed.
        for (String name : new String[]{"a.jpg", "b.JPG", "c.jpeg", "d.JPEG", "e.Jpg", "f.png", "g.jpg.bak"}) {
            new File(appFolder(), name).createNewFile();
        }
        ArrayList<String> names = new ArrayList<>();
        for (String path : start(CreationActivity.class).imagePaths) {
            names.add(new File(path).getName());
        }
        // Sorted so the comparison does not depend on listing order.
        Collections.sort(names);
        assertEquals(Arrays.asList("a.jpg", "b.JPG", "c.jpeg", "d.JPEG", "g.jpg.bak"), names);
    }
}
