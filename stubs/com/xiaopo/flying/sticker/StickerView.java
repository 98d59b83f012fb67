package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.Sticker;
import unnamed.StickerIcon;

/**
 * Stand-in for the StickerView library (not the real library): a FrameLayout that draws its
 * stickers over its children, lets a finger move the current sticker and runs the icon events;
 * while not locked it draws the current sticker's border and icons.
 */
public class StickerView extends FrameLayout {
    public final List<Sticker> stickers = new ArrayList<>();
    public List<StickerIcon> icons = new ArrayList<>();
    public Sticker currentSticker;
    public StickerIcon currentIcon;
    public boolean locked;
    public boolean constrained;
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Matrix downMatrix = new Matrix();
    public float downX, downY;
    public PointF downCenter;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2f);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setIcons(List<StickerIcon> icons) {
        this.icons = icons;
        invalidate();
    }

    /** Adds the sticker centred in the view, shrunk to fit if it is larger, and selects it. */
    public void addSticker(Sticker sticker) {
        // The sticker is scaled only when it is larger than the view. The library always scales a
        // new sticker to half of the scale that would fit it to the view.
        float scale = Math.min(1f, Math.min((float) getWidth() / sticker.getWidth(), (float) getHeight() / sticker.getHeight()));
        sticker.matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        sticker.matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
    }

    public void removeCurrentSticker() {
        stickers.remove(currentSticker);
        currentSticker = null;
        invalidate();
    }

    public void flipCurrentSticker() {
        // Throws when no sticker is selected, while the library's flip checks for null first.
        // There is also no direction argument, so this only flips horizontally.
        PointF center = currentSticker.getMappedCenter();
        currentSticker.matrix.postScale(-1f, 1f, center.x, center.y);
        currentSticker.flipHorizontal = !currentSticker.flipHorizontal;
        invalidate();
    }

    /** Scales the current sticker about its centre by how far the finger is from it now. */
    public void zoomCurrentSticker(MotionEvent event) {
        // Only scales. The library's zoom icon also rotates the sticker by the change in the
        // finger's angle around the centre.
        float scale = (float) (Math.hypot(event.getX() - downCenter.x, event.getY() - downCenter.y)
                / Math.hypot(downX - downCenter.x, downY - downCenter.y));
        currentSticker.matrix.set(downMatrix);
        currentSticker.matrix.postScale(scale, scale, downCenter.x, downCenter.y);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (locked || currentSticker == null) {
            return;
        }
        // Corners in the order top-left, top-right, bottom-left, bottom-right.
        float[] c = currentSticker.getTransformedCorners();
        canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
        canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
        canvas.drawLine(c[6], c[7], c[4], c[5], borderPaint);
        canvas.drawLine(c[4], c[5], c[0], c[1], borderPaint);
        for (StickerIcon icon : icons) {
            // Gravity 0..3 picks the corner the icon sits on.
            icon.x = c[icon.gravity * 2];
            icon.y = c[icon.gravity * 2 + 1];
            icon.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        // Only one finger is handled; second-finger actions fall through and change nothing. In
        // the library, a two-finger pinch zooms and rotates the current sticker.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                currentIcon = findIcon(downX, downY);
                if (currentIcon == null) {
                    currentSticker = findSticker(downX, downY);
                }
                if (currentSticker != null) {
                    downMatrix.set(currentSticker.matrix);
                    downCenter = currentSticker.getMappedCenter();
                }
                if (currentIcon != null) {
                    currentIcon.iconEvent.onActionDown(this, event);
                }
                invalidate();
                return currentSticker != null;
            case MotionEvent.ACTION_MOVE:
                if (currentIcon != null) {
                    currentIcon.iconEvent.onActionMove(this, event);
                } else if (currentSticker != null) {
                    currentSticker.matrix.set(downMatrix);
                    currentSticker.matrix.postTranslate(event.getX() - downX, event.getY() - downY);
                    if (constrained) {
                        keepInside(currentSticker);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (currentIcon != null) {
                    currentIcon.iconEvent.onActionUp(this, event);
                    currentIcon = null;
                }
                return true;
        }
        return true;
    }

    public StickerIcon findIcon(float x, float y) {
        if (currentSticker == null) {
            return null;
        }
        for (StickerIcon icon : icons) {
            if (Math.hypot(x - icon.x, y - icon.y) <= icon.radius) {
                return icon;
            }
        }
        return null;
    }

    /** The topmost sticker under the point, or null. */
    public Sticker findSticker(float x, float y) {
        Matrix inverse = new Matrix();
        float[] point = new float[2];
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            sticker.matrix.invert(inverse);
            point[0] = x;
            point[1] = y;
            inverse.mapPoints(point);
            if (point[0] >= 0 && point[0] <= sticker.getWidth() && point[1] >= 0 && point[1] <= sticker.getHeight()) {
                return sticker;
            }
        }
        return null;
    }

    /** Moves the sticker back so that its centre stays inside the view. */
    public void keepInside(Sticker sticker) {
        PointF center = sticker.getMappedCenter();
        float dx = Math.max(0f, -center.x) - Math.max(0f, center.x - getWidth());
        float dy = Math.max(0f, -center.y) - Math.max(0f, center.y - getHeight());
        sticker.matrix.postTranslate(dx, dy);
    }
}
