// Stand-in for the SimpleCropView library's CropImageView (not the real library): shows a bitmap
// with a centred crop frame of the chosen ratio, turns the bitmap, and cuts the framed pixels.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Ignores touches, so the frame cannot be moved or resized by a finger, unlike the library's view,
 * where the user drags the frame and its corners.
 */
public class CropImageView extends View {

    /** Frame ratios as width : height; FIT_IMAGE takes the image's own ratio, FREE the whole image. */
    public enum CropMode {
        FIT_IMAGE(0, 0), SQUARE(1, 1), RATIO_3_4(3, 4), RATIO_4_3(4, 3), RATIO_9_16(9, 16), RATIO_16_9(16, 9), FREE(0, 0);

        final int ratioX;
        final int ratioY;

        CropMode(int ratioX, int ratioY) {
            this.ratioX = ratioX;
            this.ratioY = ratioY;
        }
    }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);

        final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }
    }

    /** Runs the load tasks off the main thread. */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    private Bitmap bitmap;
    private CropMode cropMode = CropMode.FIT_IMAGE;
    /** The frame in source-bitmap pixels. */
    private final Rect frame = new Rect();
    private float initialFrameScale = 1.0f;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final Matrix drawMatrix = new Matrix();

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3f);
        shadePaint.setColor(0x99000000);
    }

    /** Kept as given; the frame is always the largest of its ratio inside the image. */
    public void setInitialFrameScale(float scale) {
        this.initialFrameScale = scale;
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        updateFrame();
    }

    public void setCropMode(CropMode mode) {
        this.cropMode = mode;
        updateFrame();
    }

    /** Turns the bitmap itself, so later crops are cut from the turned image. */
    public void rotateImage(RotateDegrees degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /** The framed pixels of the shown bitmap, or null when no image is shown. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, frame.left, frame.top, frame.width(), frame.height());
    }

    /** The centred, largest frame of the mode's ratio inside the bitmap. */
    private void updateFrame() {
        if (bitmap != null) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int frameW = w;
            int frameH = h;
            if (cropMode.ratioX > 0) {
                if ((long) w * cropMode.ratioY > (long) h * cropMode.ratioX) {
                    frameW = (int) Math.max(1, (long) h * cropMode.ratioX / cropMode.ratioY);
                } else {
                    frameH = (int) Math.max(1, (long) w * cropMode.ratioY / cropMode.ratioX);
                }
            }
            int left = (w - frameW) / 2;
            int top = (h - frameH) / 2;
            frame.set(left, top, left + frameW, top + frameH);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Fit the bitmap in the view, centred.
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float dx = (getWidth() - bitmap.getWidth() * scale) / 2f;
        float dy = (getHeight() - bitmap.getHeight() * scale) / 2f;
        drawMatrix.setScale(scale, scale);
        drawMatrix.postTranslate(dx, dy);
        canvas.drawBitmap(bitmap, drawMatrix, null);

        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF shown = new RectF(frame);
        drawMatrix.mapRect(image);
        drawMatrix.mapRect(shown);
        // Shade the image outside the frame, then outline the frame.
        canvas.drawRect(image.left, image.top, image.right, shown.top, shadePaint);
        canvas.drawRect(image.left, shown.bottom, image.right, image.bottom, shadePaint);
        canvas.drawRect(image.left, shown.top, shown.left, shown.bottom, shadePaint);
        canvas.drawRect(shown.right, shown.top, image.right, shown.bottom, shadePaint);
        // No handles or guide lines are drawn here, unlike the library, which draws resize handles
        // on the frame.
        canvas.drawRect(shown, framePaint);
    }
}
