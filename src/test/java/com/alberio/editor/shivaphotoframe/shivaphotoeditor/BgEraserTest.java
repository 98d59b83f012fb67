/*
 * Drives the background eraser screens under Robolectric and checks the bitmaps they pass on. The
 * screens exchange images through static fields, BitmapHolder.bitmap and
 * TextStickerActivity.stickerBitmap, so each test sets these before starting a screen and reads
 * them back after clicks. TestSupport supplies start, idle, photo, drag, nextStarted and
 * appFolder. Each test follows the same order: set the static input, start, click, idle, then
 * inspect.
 */
package com.alberio.editor.shivaphotoframe.shivaphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.activity.EditActivity;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.activity.EraseActivity;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.activity.TextStickerActivity;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality.BgEraserImageEdit;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.BitmapHolder;
import unnamed.FontStyleAdapter;

public class BgEraserTest extends TestSupport {

    /**
     * The row must already be laid out: findViewHolderForAdapterPosition returns null for a row
     * that is not, and the click would then throw a NullPointerException.
     */
    static void tapRow(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void colourPickerSetsBackground() {
        // The screen takes its image from this static field, so it has to be set before start.
        BitmapHolder.bitmap = photo(200, 150);
        BgEraserImageEdit a = start(BgEraserImageEdit.class);
        a.llBgColor.performClick();
        // idle comes before tapRow, which needs the dialog's rows to exist.
        idle();
        // Row index 3 and colour font_clr4 are paired by this assertion; reordering the colour
        // list breaks it.
        tapRow((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rcView), 3);
        assertEquals(ContextCompat.getColor(a, R.color.font_clr4), ((ColorDrawable) a.bgImageView.getDrawable()).getColor());
    }

    @Test
    public void textStickerEraserAndNextCropsTransparentBorder() {
        // 300x300 with a transparent 50 px border; it grows to 639x639 on screen.
        BitmapHolder.bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        new Canvas(BitmapHolder.bitmap).drawBitmap(photo(200, 200), 50, 50, null);
        BgEraserImageEdit a = start(BgEraserImageEdit.class);
        a.llText.performClick();
        ShadowActivity.IntentForResult text = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(TextStickerActivity.class.getName(), text.intent.getComponent().getClassName());
        TextStickerActivity.stickerBitmap = Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888);
        TextStickerActivity.stickerBitmap.eraseColor(Color.YELLOW);
        // Result code 5 is the one TextStickerActivity sets on success, as
        // textStickerRendersTextInChosenFontAndColour checks. A null data intent is enough because
        // the sticker travels through the static field.
        shadowOf(a).receiveResult(text.intent, 5, null);
        idle();

        a.llEraser.performClick();
        assertEquals(EraseActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        Bitmap capture = BitmapHolder.bitmap;
        // The scale factor is 639/300 ≈ 2.13, so the 50 px transparent border becomes about 107
        // px, and (5, 5) lies inside it.
        assertEquals(639, capture.getWidth());
        assertEquals(0, capture.getPixel(5, 5));
        // (319, 319) is the centre of the capture; the sticker covers it.
        assertEquals(Color.YELLOW, capture.getPixel(319, 319));
        // around the 60x30 sticker at (289, 304) only photo and text: no selection border or icons
        for (int y = 278; y < 360; y++) {
            for (int x = 263; x < 375; x++) {
                int p = capture.getPixel(x, y);
                assertTrue(x + "," + y, p == Color.GREEN || p == Color.YELLOW);
            }
        }

        a.rlNext.performClick();
        Intent next = nextStarted(a);
        assertEquals(EditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("NOPOS", next.getStringExtra("POS"));
        Bitmap out = BitmapHolder.bitmap;
        // The capture is cut down to its non-transparent part: 200 × 639/300 ≈ 426. The delta of 4
        // allows for rounding at the edges.
        assertEquals(426, out.getWidth(), 4);
        assertEquals(426, out.getHeight(), 4);
        assertEquals(Color.YELLOW, out.getPixel(out.getWidth() / 2, out.getHeight() / 2));
    }

    @Test
    public void fitToScreenGrowsSmallShrinksLargeKeepsFitting() {
        // Screen 720x1280 px at density 2: area 700x980; a step that would reach width 680 is not taken.
        int[][] cases = {{100, 80, 655, 514}, {2000, 1500, 695, 520}, {700, 500, 700, 500}};
        for (int[] c : cases) {
            BitmapHolder.bitmap = photo(c[0], c[1]);
            BgEraserImageEdit a = start(BgEraserImageEdit.class);
            assertEquals(c[2], a.imgView.getLayoutParams().width);
            assertEquals(c[3], a.imgView.getLayoutParams().height);
        }
    }

    @Test
    public void textStickerRendersTextInChosenFontAndColour() {
        TextStickerActivity a = start(TextStickerActivity.class);
        a.etText.setText("Hello");
        tapRow(a.rvFont, 1);
        tapRow(a.rvColor, 3);
        a.tvDone.performClick();

        Bitmap sticker = TextStickerActivity.stickerBitmap;
        Paint font = new Paint();
        font.setTextSize(a.etText.getTextSize());
        // plain is the width in the default typeface. The check below requires the sticker to
        // differ from it by more than 2 px, so a sticker that ignored the chosen font would fail.
        float plain = font.measureText("Hello");
        font.setTypeface(Typeface.createFromAsset(a.getAssets(), "fonts/" + ((FontStyleAdapter) a.rvFont.getAdapter()).fontNames[1]));
        // The width equals the text width in the chosen font rounded up, so the bitmap is sized
        // tightly to the text.
        assertEquals((int) Math.ceil(font.measureText("Hello")), sticker.getWidth());
        assertTrue(Math.abs(plain - sticker.getWidth()) > 2);
        int colour = ContextCompat.getColor(a, R.color.font_clr4);
        int[] pixels = new int[sticker.getWidth() * sticker.getHeight()];
        sticker.getPixels(pixels, 0, sticker.getWidth(), 0, 0, sticker.getWidth(), sticker.getHeight());
        int inColour = 0;
        for (int p : pixels) {
            inColour += p == colour ? 1 : 0;
        }
        // Only exact colour matches are counted, so anti-aliased edge pixels are left out, and
        // more than 20 matches means real glyph pixels were drawn in that colour.
        assertTrue(inColour > 20);
        assertEquals(5, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void emptyTextGivesNoBitmapAndStaysOpen() {
        TextStickerActivity a = start(TextStickerActivity.class);
        a.tvDone.performClick();
        // Checks that Done with empty text never writes the static field.
        assertNull(TextStickerActivity.stickerBitmap);
        assertEquals("Please type some text", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void eraserClearsDraggedPixelsAndBackgroundScreenShowsSavedFile() {
        BitmapHolder.bitmap = photo(200, 200);
        EraseActivity a = start(EraseActivity.class);
        View view = a.eraseView;
        float y = view.getHeight() / 2f;
        // The drag goes from the left edge through the centre to the right edge at half height, so
        // the erased stroke crosses the row the assertions below sample.
        drag(view, new float[]{0, y}, new float[]{view.getWidth() / 2f, y}, new float[]{view.getWidth(), y});
        a.findViewById(R.id.tv_done).performClick();

        Bitmap saved = BitmapFactory.decodeFile(new File(appFolder(), "NEW.png").getPath());
        assertEquals(0, Color.alpha(saved.getPixel(100, 100)));
        assertEquals(0, Color.alpha(saved.getPixel(2, 100)));
        // (10, 10) lies far from the stroke, so it must keep its original red.
        assertEquals(Color.RED, saved.getPixel(10, 10));
        Intent back = nextStarted(a);
        assertEquals(BgEraserImageEdit.class.getName(), back.getComponent().getClassName());
        assertEquals("Erase", back.getStringExtra("Erase"));
        // Starting the background screen with the returned intent must load exactly the saved
        // NEW.png.
        assertTrue(start(BgEraserImageEdit.class, back).currentBitmap.sameAs(saved));
    }
}
