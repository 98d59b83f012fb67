/*
 * Drives the blur and motion-blur screens with simulated touches and clicks, then checks pixels of
 * the bitmaps they paint and hand on. blurScreen and motionScreen put a 300×400 photo into the
 * static BitmapHolder.bitmap before starting a screen, because the screens take their image from
 * there. After Next, the tests read BitmapHolder.bitmap again to see what EditActivity receives.
 * stroke, touch and pointers build MotionEvents and dispatch them straight to a view, and outline
 * makes the closed point lists dragged onto the crop view. BlurProcessor is also checked on its
 * own, away from any screen.
 */
package com.alberio.editor.shivaphotoframe.shivaphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.activity.EditActivity;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.blur.DrawingView;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality.BlurImageEdit;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality.MotionBlurImageEdit;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.BitmapHolder;
import unnamed.BlurProcessor;
import unnamed.CropView;

public class BlurTest extends TestSupport {

    @Test
    public void blurBrushPaintsBlurThenSharpAndHandsOn() {
        BlurImageEdit activity = blurScreen();
        DrawingView view = activity.drawingView;
        // Snapshot taken before any painting. copy() makes an immutable ARGB_8888 copy, so later
        // strokes on view.bitmap cannot change it.
        Bitmap before = copy(view.bitmap);
        activity.blurLayout.performClick();
        // One horizontal drag at y 250, from x 200 to 500, with blur mode on.
        stroke(view);
        // the stroke lands 100 px above the finger; x 370 lies beside the blur pattern's red/blue edge
        int blurred = view.bitmap.getPixel(370, 150);
        assertTrue(Color.red(blurred) > 40 && Color.blue(blurred) > 40);
        // A pixel 700 down, far below the stroke, must be untouched, so the brush paints only
        // along its path.
        assertEquals(before.getPixel(370, 700), view.bitmap.getPixel(370, 700));
        activity.unblurLayout.performClick();
        // The same path in unblur mode must bring the blurred pixel back to the photo's own blue:
        // red under 20 and blue over 230.
        stroke(view);
        int sharp = view.bitmap.getPixel(370, 150);
        assertTrue(Color.red(sharp) < 20 && Color.blue(sharp) > 230);
        activity.nextLayout.performClick();
        Intent next = nextStarted(activity);
        assertEquals(EditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("NOPOS", next.getStringExtra("POS"));
        // The handed-on bitmap keeps the view bitmap's pixels at the same coordinates, so
        // EditActivity gets the unblurred stroke. The pixel at (100, 700), off the stroke, still
        // matches the first snapshot.
        assertEquals(sharp, BitmapHolder.bitmap.getPixel(370, 150));
        assertEquals(before.getPixel(100, 700), BitmapHolder.bitmap.getPixel(100, 700));
    }

    @Test
    public void motionBlurCutsOutlineDrawsTilesAndHandsOn() {
        MotionBlurImageEdit activity = motionScreen();
        Bitmap image = activity.originalBitmap;
        // grown in 10% steps, but never past the 700 px the 720 px screen leaves
        assertTrue(image.getWidth() < 700);
        // Centre of the photo. The outline of radius 150 is drawn round it, so (cx + 120, cy) lies
        // inside, and (5, 5) and (cx - 160, cy - 160), about 226 px from the centre, lie outside.
        int cx = image.getWidth() / 2, cy = image.getHeight() / 2;
        drag(activity.cropView, outline(16, cx, cy));
        activity.findViewById(R.id.done).performClick();
        // After Done the clock is moved twice by 500 ms before croppedBitmap is read, the same
        // pair of advances the refusal test uses before its second toast.
        advance(500);
        advance(500);
        Bitmap cut = activity.croppedBitmap;
        // The cut keeps the photo's full width; the area outside the outline is made transparent,
        // not trimmed, while inside pixels match the photo.
        assertEquals(image.getWidth(), cut.getWidth());
        assertEquals(Color.TRANSPARENT, cut.getPixel(5, 5));
        assertEquals(image.getPixel(cx + 120, cy), cut.getPixel(cx + 120, cy));
        assertEquals(image.getPixel(cx, cy), cut.getPixel(cx, cy));
        // assertSame shows the screen displays the very cut bitmap object, not another one.
        assertSame(cut, ((BitmapDrawable) activity.cuttedImage.getDrawable()).getBitmap());
        activity.motionButton.performClick();
        idle();
        // The motion dialog is expected to span the full 720 px screen width, and newDrawLayout
        // must hold 16 children after the motion button.
        assertEquals(720, ShadowDialog.getLatestDialog().getWindow().getDecorView().getWidth());
        assertEquals(16, activity.newDrawLayout.getChildCount());
        activity.nextButton.performClick();
        Intent next = nextStarted(activity);
        assertEquals(EditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("NOPOS", next.getStringExtra("POS"));
        // Inside the outline, the handed-on image still shows the photo's own centre pixel.
        assertEquals(image.getPixel(cx, cy), BitmapHolder.bitmap.getPixel(cx, cy));
        // outside the outline, up-left: the shifted tiles cover the photo's red there
        assertNotEquals(image.getPixel(cx - 160, cy - 160), BitmapHolder.bitmap.getPixel(cx - 160, cy - 160));
    }

    @Test
    public void brushCommitsOnLiftOnlyNeverWhileZoomingAndMapsAlpha() {
        BlurImageEdit activity = blurScreen();
        DrawingView view = activity.drawingView;
        activity.blurLayout.performClick();
        Bitmap before = copy(view.bitmap);
        // The finger goes down at x 200 and moves to 500 on y 250, yet the next assertion shows
        // nothing is painted yet: the bitmap changes only on ACTION_UP.
        touch(view, MotionEvent.ACTION_DOWN, 200);
        touch(view, MotionEvent.ACTION_MOVE, 500);
        assertTrue(before.sameAs(view.bitmap));
        touch(view, MotionEvent.ACTION_UP, 500);
        assertFalse(before.sameAs(view.bitmap));
        Bitmap painted = copy(view.bitmap);
        // In zoom mode a full stroke must leave the bitmap exactly as the committed stroke left
        // it.
        activity.zoomLayout.performClick();
        stroke(view);
        assertTrue(painted.sameAs(view.bitmap));
        // Pairs of {alpha, expected paint alpha}. The ends pin a 0–255 to 0–40 scale. 121 must
        // give 19 (121 × 40 / 255 ≈ 18.98), so the result is rounded, not truncated; 128 gives
        // 20.08, so 20.
        int[][] cases = {{255, 40}, {128, 20}, {121, 19}, {0, 0}};
        for (int[] c : cases) {
            view.alpha = c[0];
            assertEquals(c[1], view.getPaintAlpha());
        }
    }

    @Test
    public void zoomPanFollowsTheFingerLeftAfterAPinch() {
        DrawingView view = blurScreen().drawingView;
        // Pointer 0 goes down at (300, 300), then pointer 1 joins at (400, 400). The shift puts
        // index 1 into the action's pointer-index bits.
        pointers(view, MotionEvent.ACTION_DOWN, new float[] {0, 300, 300});
        pointers(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                new float[] {0, 300, 300}, new float[] {1, 400, 400});
        // A plain ACTION_POINTER_UP carries index 0, so pointer 0 lifts and pointer 1 at (400,
        // 400) is left.
        pointers(view, MotionEvent.ACTION_POINTER_UP, new float[] {0, 300, 300}, new float[] {1, 400, 400});
        float panX = view.panX, panY = view.panY;
        // Pointer 1 moves by (5, 10) from its last position, and the pan must move by exactly
        // that, not by the (105, 110) gap from pointer 0's last position.
        pointers(view, MotionEvent.ACTION_MOVE, new float[] {1, 405, 410});
        assertEquals(panX + 5, view.panX, 0.01);
        assertEquals(panY + 10, view.panY, 0.01);
    }

    @Test
    public void blurProcessorCopiesAtZeroAndSmoothsAtFull() {
        Bitmap image = photo(100, 80);
        // At strength 0 the result must be a different bitmap object with the same pixels.
        Bitmap none = BlurProcessor.processor.blur(image, 0);
        assertNotSame(image, none);
        assertTrue(image.sameAs(none));
        Bitmap full = BlurProcessor.processor.blur(image, 100);
        assertEquals(100, full.getWidth());
        assertEquals(80, full.getHeight());
        // Middle of the top row of the 100-wide image. At full strength it must carry both red and
        // blue above 60, so colour from both sides has been mixed into it.
        int edge = full.getPixel(50, 0);
        assertTrue(Color.red(edge) > 60 && Color.blue(edge) > 60);
    }

    @Test
    public void motionBlurRefusesOutlineOfTenPointsOrFewer() {
        MotionBlurImageEdit activity = motionScreen();
        View done = activity.findViewById(R.id.done);
        // Done with no outline drawn: after 500 ms the first toast asks for a crop.
        done.performClick();
        advance(500);
        assertEquals("Please crop it", ShadowToast.getTextOfLatestToast());
        // A 10-point circle of the same radius. Done refuses it with the second message, whereas
        // the 16-point outline in the other test is accepted.
        drag(activity.cropView, outline(10, 350, 450));
        CropView drawn = activity.cropView;
        done.performClick();
        advance(500);
        advance(500);
        assertEquals("Please crop it properly", ShadowToast.getTextOfLatestToast());
        // After refusing, the screen has a new CropView, an empty static CropView.pieces, a hidden
        // motionEffectRoot and no croppedBitmap, so the next attempt starts from nothing.
        assertNotSame(drawn, activity.cropView);
        assertTrue(CropView.pieces.isEmpty());
        assertEquals(View.INVISIBLE, activity.motionEffectRoot.getVisibility());
        assertNull(activity.croppedBitmap);
    }

    /**
     * Returns a BlurImageEdit started on a 300×400 photo and drawn once through drawScreen before
     * any touch is dispatched.
     */
    private static BlurImageEdit blurScreen() {
        BitmapHolder.bitmap = photo(300, 400);
        BlurImageEdit activity = start(BlurImageEdit.class);
        drawScreen(activity);
        return activity;
    }

    /**
     * Like blurScreen for MotionBlurImageEdit, but the clock is moved 500 ms after start instead
     * of the screen being drawn.
     */
    private static MotionBlurImageEdit motionScreen() {
        BitmapHolder.bitmap = photo(300, 400);
        MotionBlurImageEdit activity = start(MotionBlurImageEdit.class);
        advance(500);
        return activity;
    }

    private static Bitmap copy(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    private static void stroke(View view) {
        // Three points, all at y 250, so the drag is a straight horizontal line.
        drag(view, new float[] {200, 250}, new float[] {400, 250}, new float[] {500, 250});
    }

    private static void touch(View view, int action, float x) {
        long time = SystemClock.uptimeMillis();
        // Single-pointer event at (x, 250) with down time equal to event time. recycle() returns
        // it to MotionEvent's pool once dispatched.
        MotionEvent event = MotionEvent.obtain(time, time, action, x, 250, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** One event with a pointer per {id, x, y}. */
    private static void pointers(View view, int action, float[]... pointers) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[pointers.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers.length];
        for (int i = 0; i < pointers.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = (int) pointers[i][0];
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = pointers[i][1];
            coords[i].y = pointers[i][2];
        }
        long time = SystemClock.uptimeMillis();
        // pointers.length sets the pointer count. The arguments after coords are metaState 0,
        // buttonState 0, precision 1 on both axes, then device id, edge flags, source and flags,
        // all 0.
        MotionEvent event = MotionEvent.obtain(time, time, action, pointers.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A circle of radius 150 through the given number of points. */
    private static float[][] outline(int count, int cx, int cy) {
        float[][] points = new float[count][];
        for (int i = 0; i < count; i++) {
            // Points are spaced 2π/count apart starting at (cx + 150, cy). For count 16 that is
            // every 22.5°, giving a 16-sided polygon inside the circle.
            double angle = 2 * Math.PI * i / count;
            points[i] = new float[] {(float) (cx + 150 * Math.cos(angle)), (float) (cy + 150 * Math.sin(angle))};
        }
        return points;
    }
}
