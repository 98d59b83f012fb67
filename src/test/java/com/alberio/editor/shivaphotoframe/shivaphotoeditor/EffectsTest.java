/*
 * Exercises EffectsImageEdit on a photo from BitmapHolder.bitmap through three tools: the adjust
 * dialog's brightness bar, the effects dialog that picks an ImageFilter by row, and the filter
 * list. Each one changes the bitmap shown in imageView, which Next puts back into BitmapHolder for
 * EditActivity. shown() reads the displayed bitmap, and rows are tapped with BgEraserTest.tapRow.
 */
package com.alberio.editor.shivaphotoframe.shivaphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.activity.EditActivity;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality.EffectsImageEdit;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import unnamed.*;

public class EffectsTest extends TestSupport {

    static Bitmap shown(EffectsImageEdit a) {
        return ((BitmapDrawable) a.imageView.getDrawable()).getBitmap();
    }

    @Test
    public void adjustEffectFilterThenNext() throws Exception {
        BitmapHolder.bitmap = photo(300, 200);
        EffectsImageEdit a = start(EffectsImageEdit.class);
        a.adjustButton.performClick();
        idle();
        assertEquals(720, ShadowDialog.getLatestDialog().getWindow().getDecorView().getWidth());
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seekbar_brightness)).setProgress(60);
        assertEquals(Color.rgb(255, 60, 60), shown(a).getPixel(5, 5));

        a.effectsButton.performClick();
        idle();
        Dialog effects = ShadowDialog.getLatestDialog();
        // Row 2 of the effects list must select PixelationFilter, and the view then shows
        // workBitmap itself.
        BgEraserTest.tapRow((RecyclerView) effects.findViewById(R.id.rcView), 2);
        assertEquals(PixelationFilter.class, a.currentFilter.getClass());
        assertSame(a.workBitmap, shown(a));
        effects.dismiss();
        idle();
        // Dismissing the effects dialog brings the title bar back.
        assertEquals(View.VISIBLE, a.titleBar.getVisibility());

        a.filtersButton.performClick();
        // The filter items fill in later, so this polls for up to about 5 s before the list is
        // tapped.
        for (int i = 0; i < 500 && a.filterItems.isEmpty(); i++) {
            idle();
            Thread.sleep(10);
        }
        idle();
        BgEraserTest.tapRow(a.filterRecycler, 0);
        int filtered = shown(a).getPixel(5, 5);
        // The first filter must change the pixel compared with workBitmap.
        assertNotEquals(a.workBitmap.getPixel(5, 5), filtered);

        a.nextButton.performClick();
        Intent next = nextStarted(a);
        assertEquals(EditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("NOPOS", next.getStringExtra("POS"));
        assertEquals(filtered, BitmapHolder.bitmap.getPixel(5, 5));
        // Width within 1 px of workBitmap's width.
        assertEquals(a.workBitmap.getWidth(), BitmapHolder.bitmap.getWidth(), 1);
    }

    @Test
    public void eachEffectNameReachesItsOwnFilter() {
        BitmapHolder.bitmap = photo(120, 90);
        EffectsImageEdit a = start(EffectsImageEdit.class);
        // expected[i] is the filter class effectNames[i] must select. Index 0 has none and is
        // tried separately at the end.
        Class<?>[] expected = {null, ContrastFilter.class, PixelationFilter.class, HueFilter.class,
                GammaFilter.class, GrayscaleFilter.class, SharpenFilter.class, PosterizeFilter.class,
                HighlightShadowFilter.class, MonochromeFilter.class, VignetteFilter.class,
                DilationFilter.class, KuwaharaFilter.class, RgbDilationFilter.class, SketchFilter.class,
                ToonFilter.class, SmoothToonFilter.class, HazeFilter.class, ColorBalanceFilter.class};
        assertEquals(expected.length, a.effectNames.length);
        for (int i = 1; i < expected.length; i++) {
            a.onEffectSelected(null, i);
            assertEquals(a.effectNames[i], expected[i], a.currentFilter.getClass());
        }
        ImageFilter last = a.currentFilter;
        // Choosing the current effect again must keep the same filter object.
        a.onEffectSelected(null, expected.length - 1);
        assertSame(last, a.currentFilter);
        // With the view emptied, choosing index 0 must put workBitmap back on screen.
        a.imageView.setImageBitmap(null);
        a.onEffectSelected(null, 0);
        assertSame(a.workBitmap, shown(a));
    }
}
