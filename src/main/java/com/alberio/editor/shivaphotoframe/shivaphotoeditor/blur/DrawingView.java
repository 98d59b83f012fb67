/*
 * A touch view that shows a bitmap and either pans and zooms over it or paints finger strokes into
 * it. When zoomEnabled is true, touches feed the ScaleGestureDetector and move panX/panY.
 * Otherwise they build a Path that onDraw previews with overlayPaint and that ACTION_UP draws into
 * the bitmap through bitmapCanvas with brushPaint. onDraw stores the visible clip rectangle, and
 * onTouchEvent uses it with scaleFactor to turn screen points into bitmap points. setImageBitmap
 * must run before the first layout, because onSizeChanged rescales the bitmap and creates the
 * canvases the cursor methods draw on.
 */
package com.alberio.editor.shivaphotoframe.shivaphotoeditor.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.LinkedList;

public class DrawingView extends View {
    /**
     * The stroke being drawn, in bitmap coordinates. It is built up between ACTION_DOWN and
     * ACTION_UP and reset after being drawn into the bitmap.
     */
    public Path path = new Path();
    public LinkedList<Path> paths = new LinkedList<>();
    public boolean zoomEnabled = true;
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    public TextPaint textPaint = new TextPaint();
    public Paint brushPaint;
    public Paint cursorFillPaint;
    public Paint cursorStrokePaint;
    public Paint overlayPaint;
    public Bitmap bitmap;
    public int bitmapWidth;
    public int bitmapHeight;
    public int screenWidth;
    public int screenHeight;
    public Canvas tempCanvas;
    public Canvas bitmapCanvas;
    public Paint bitmapPaint;
    /**
     * Default cursor position in bitmap coordinates, used until the first touch sets it.
     */
    public float touchX = 100f;
    public float touchY = 250f;
    /**
     * Brush width in bitmap pixels: brushSize divided by scaleFactor, so strokes look the same
     * width on screen at any zoom.
     */
    public float strokeWidth = 40f;
    public float cursorFillRadius = 10f;
    /**
     * Vertical gap in bitmap pixels between the finger and the point that paints; offsetDistance
     * divided by scaleFactor.
     */
    public int offsetRadius = 100;
    public float pathX = -100f;
    public float pathY = -100f;
    public int brushColor = 0xFFFFFF;
    public int alpha = 255;
    public int drawMode = 0;
    public int offsetDistance = 100;
    public float brushSize = 30f;
    /**
     * Visible area of the bitmap in bitmap coordinates, captured in onDraw. It stays null until
     * the first draw, and onTouchEvent ignores touches until then.
     */
    public Rect clipBounds;
    /**
     * Pan offset in screen pixels, built up from finger movement and clamped in onDraw before
     * being applied.
     */
    public float panX;

    public float panY;
    public float lastTouchX;
    public float lastTouchY;
    /**
     * Current zoom, kept between 1.0 and 2.3 by ScaleListener.
     */
    public float scaleFactor = 1.f;
    /**
     * Zoom pivot kept after a pinch ends, so onDraw keeps scaling around the same point instead of
     * jumping back.
     */
    public float lastFocusX;
    public float lastFocusY;

    public ScaleGestureDetector mScaleDetector;

    public DrawingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
        initPaints();
    }

    /**
     * Creates the pinch detector and every paint, so the view can draw and take touches once a
     * bitmap is set.
     */
    public DrawingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        initPaints();
    }

    /**
     * Recomputes the cursor sizes for the current zoom after the brush size changes. It draws on
     * tempCanvas, which exists only after onSizeChanged.
     */
    public void updateBrushCursor() {
        cursorFillRadius = 10f / scaleFactor;
        strokeWidth = brushSize / scaleFactor;
        brushPaint.setStrokeWidth(brushSize);
        overlayPaint.setStrokeWidth(brushSize);
        System.out.println("########## x" + pathX + "  Y  " + pathY + "  brushsize  " + brushSize);
        tempCanvas.drawCircle(touchX, touchY, cursorFillRadius, cursorFillPaint);
        tempCanvas.drawCircle(pathX, pathY, strokeWidth, cursorStrokePaint);
        invalidate();
    }

    /**
     * Maps alpha from 0..255 onto 0..40 and rounds: 255 gives 40, and 128 gives round(20.08) = 20.
     */
    public int getPaintAlpha() {
        return Math.round((float) alpha / 255 * 40);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Scales around the live pinch focus during a gesture and around the last stored focus
        // afterwards.
        float scaleFactor = this.scaleFactor;
        float focusX = lastFocusX;
        float focusY = lastFocusY;
        if (mScaleDetector.isInProgress()) {
            focusX = mScaleDetector.getFocusX();
            focusY = mScaleDetector.getFocusY();
        }
        canvas.scale(scaleFactor, scaleFactor, focusX, focusY);
        if (this.scaleFactor <= 2.3) {
            // The cast covers the whole difference before the integer division by 2. For example,
            // a 1080-wide bitmap at scale 2 on a 1080-wide canvas gives (540 - 1080) / 2 = -270.
            // panX is then held between -320 and 760.
            int maxXTranslate = (int) (bitmap.getWidth() / scaleFactor - canvas.getWidth()) / 2;
            int maxYTranslate = (int) (bitmap.getHeight() / scaleFactor - canvas.getHeight()) / 2;

            if (panX > canvas.getWidth() + maxXTranslate - 50) {
                // rightwards limit
                panX = canvas.getWidth() + maxXTranslate - 50;
            }
            if (panX < maxXTranslate - 50) {
                panX = maxXTranslate - 50;// -x horizontal leftwards
                // translation limit.
            }

            if (panY > canvas.getHeight() + maxYTranslate - 50) {
                panY = canvas.getHeight() + maxYTranslate - 50;// +y vertical
                // downwards limit
            }
            if (panY < 50 - bitmap.getHeight() - maxYTranslate) {
                panY = 50 - bitmap.getHeight() - maxYTranslate;// -y vertical
                // upwards limit
            }
            // panX and panY are screen pixels, but the canvas is already scaled, so dividing by
            // scaleFactor makes the image move exactly as far as the finger did.
            canvas.translate(panX / this.scaleFactor, panY / this.scaleFactor);// move
            // the
            // canvas
            // with
            // new(x.y)
            // translate
            // point.
        }
        canvas.drawBitmap(bitmap, 0f, 0f, bitmapPaint);
        // After scale and translate, the clip bounds give the visible rectangle in bitmap
        // coordinates. Its top-left corner is the offset onTouchEvent adds to each touch.
        clipBounds = canvas.getClipBounds();
        // Mode 1 hides the cursor, clears the canvas and redraws the bitmap shifted by the visible
        // origin.
        if (drawMode == 1) {
            cursorFillPaint.setColor(Color.TRANSPARENT);
            cursorStrokePaint.setColor(Color.TRANSPARENT);
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            canvas.translate(clipBounds.left, clipBounds.top);
            canvas.drawBitmap(bitmap, 0f, 0f, bitmapPaint);
        }
        // The filled dot marks the finger. The ring sits offsetRadius above it, where pathX/pathY
        // put the stroke, so its radius of half the stroke width outlines what will be painted.
        canvas.drawCircle(touchX, touchY, cursorFillRadius, cursorFillPaint);
        canvas.drawCircle(touchX, touchY - offsetRadius, strokeWidth / 2, cursorStrokePaint);
        // Live preview of the stroke in progress. It reaches the bitmap only on ACTION_UP.
        canvas.drawPath(path, overlayPaint);
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.e("hiyt wid-----------", "" + screenWidth + "dsgvdfg robin u will be happy" + screenHeight);
        // Rescales the bitmap to one pixel wider and taller than the size given to setImageBitmap,
        // so that method must already have run. bitmapCanvas wraps this new bitmap, so strokes
        // drawn on it change what onDraw shows.
        bitmap = Bitmap.createScaledBitmap(bitmap, bitmapWidth + 1, bitmapHeight + 1, true);
        bitmapCanvas = new Canvas(bitmap);
        tempCanvas = new Canvas();
    }

    public void setBrushSize(int brushSize) {
        this.brushSize = brushSize;
        updateBrushCursor();
    }

    public void setOffsetDistanceSize(int distance) {
        this.offsetDistance = distance;
        updateOffsetCursor();
    }

    /**
     * Same zoom compensation as updateBrushCursor, applied to the finger-to-brush gap. With
     * offsetDistance 100 at scale 2, offsetRadius is 50 bitmap pixels, which shows as 100 screen
     * pixels.
     */
    public void updateOffsetCursor() {
        cursorFillRadius = 10f / scaleFactor;
        offsetRadius = (int) (offsetDistance / scaleFactor);
        pathY = touchY - offsetRadius;
        System.out.println("########## x" + pathX + "  Y  " + pathY + " offsetDistance " + offsetDistance);
        tempCanvas.drawCircle(pathX, pathY, offsetRadius, cursorStrokePaint);
        tempCanvas.drawCircle(touchX, touchY, cursorFillRadius, cursorFillPaint);
        invalidate();
    }

    public void setScreenWidth(int width) {
        screenWidth = width;
    }

    public void setScreenHeight(int height) {
        screenHeight = height;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clipBounds == null) {// nothing drawn yet
            return false;
        }
        if (scaleFactor == 1.0f) {
            pathX = (int) (event.getX());
            pathY = (int) (event.getY());
            System.out.println("Path -------------- " + pathX + "  " + pathY);
        } else {
            pathX = (int) (event.getX() / scaleFactor);
            pathY = (int) (event.getY() / scaleFactor);
        }
        // Screen to bitmap mapping: undo the zoom, then add the visible origin. With x = 300,
        // scale 2 and clipBounds.left = 100, touchX = 300 / 2 + 100 = 250.
        touchX = (int) ((event.getX() / scaleFactor) + clipBounds.left);
        touchY = (int) ((event.getY() / scaleFactor) + clipBounds.top);
        pathX = touchX;
        pathY = touchY - offsetRadius;
        // Each event sets the paint widths to the zoom-compensated strokeWidth. This replaces the
        // unscaled brushSize set by updateBrushCursor.
        brushPaint.setStrokeWidth(strokeWidth);
        overlayPaint.setStrokeWidth(strokeWidth);
        cursorFillPaint.setColor(Color.RED);
        cursorStrokePaint.setColor(Color.BLUE);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        if (zoomEnabled) {
            cursorFillPaint.setColor(Color.TRANSPARENT);
            cursorStrokePaint.setColor(Color.TRANSPARENT);
            mScaleDetector.onTouchEvent(event);
            // ANDing the raw action with its masked form drops the pointer-index bits. The result
            // is the masked action, for example 5 for a second finger going down.
            final int action = event.getAction() & event.getActionMasked();
            int newPointerIndex = 0;
            // every action ends by taking the pointer id at newPointerIndex as the active one
            if (action != MotionEvent.ACTION_DOWN) {
                if (action != MotionEvent.ACTION_UP) {
                    float y = lastTouchY;
                    if (action == MotionEvent.ACTION_MOVE) {
                        if (!mScaleDetector.isInProgress()) {
                            // Uses the pointer id stored at the end of the previous event, so the
                            // pan follows the same finger through a move.
                            final int pointerIndex = event.findPointerIndex(activePointerId);
                            final float x = event.getX(pointerIndex);
                            y = event.getY(pointerIndex);
                            final float dx = x - lastTouchX;
                            final float dy = y - lastTouchY;
                            // The finger's screen movement is added directly to the pan. onDraw
                            // clamps it and divides it by scaleFactor.
                            panX += dx;
                            panY += dy;
                            invalidate();
                            lastTouchX = x;
                        } else if (mScaleDetector.isInProgress()) {
                            float focusX = mScaleDetector.getFocusX();
                            float focusY = mScaleDetector.getFocusY();
                            invalidate();
                            lastFocusX = focusX;
                            lastFocusY = focusY;
                            System.out.println("move1:" + focusX + "move2:" + focusY);
                        }
                    } else if (action == MotionEvent.ACTION_CANCEL) {
                        // nothing to do
                    } else if (action == MotionEvent.ACTION_POINTER_DOWN) {
                        if (mScaleDetector.isInProgress()) {
                            float focusX = mScaleDetector.getFocusX();
                            float focusY = mScaleDetector.getFocusY();
                            lastFocusX = focusX;
                            lastFocusY = focusY;
                        }
                    } else if (action == MotionEvent.ACTION_POINTER_UP) {
                        // Decodes which pointer left from the action's index bits.
                        final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                        final int pointerId = event.getPointerId(pointerIndex);
                        if (pointerId == activePointerId) {
                            // When the tracked finger lifts, tracking moves to the other of the
                            // first two pointers, and the last position is reset to that finger so
                            // the next move does not jump.
                            newPointerIndex = pointerIndex == 0 ? 1 : 0;
                            lastTouchX = event.getX(newPointerIndex);
                            y = event.getY(newPointerIndex);
                        } else {
                            final int tempPointerIndex = event.findPointerIndex(activePointerId);
                            lastTouchX = event.getX(tempPointerIndex);
                            y = event.getY(tempPointerIndex);
                        }
                    }
                    // lastTouchY is stored here for every action that is neither down nor up,
                    // which is why the move branch stores only lastTouchX. Actions that set no y
                    // keep the last one.
                    lastTouchY = y;
                }
                activePointerId = MotionEvent.INVALID_POINTER_ID;
            } else if (!mScaleDetector.isInProgress()) {
                final float x = event.getX();
                final float y = event.getY();
                lastTouchX = x;
                lastTouchY = y;
            }
            activePointerId = event.getPointerId(newPointerIndex);
        } else {
            // Drawing mode shows the cursor again. These colours, like those set above, override
            // setCursorVisible on every touch.
            cursorFillPaint.setColor(Color.RED);
            cursorStrokePaint.setColor(Color.BLUE);
            final int action = event.getActionMasked();
            // As in the zoom branch, this AND gives the masked action, so a secondary finger's
            // down or up does not match these cases.
            switch (action & event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Points come from pathX/pathY, the offset brush point in bitmap coordinates,
                    // not from the raw finger position.
                    path.moveTo(pathX, pathY);
                    break;
                case MotionEvent.ACTION_MOVE:
                    path.lineTo(pathX, pathY);
                    break;
                case MotionEvent.ACTION_UP:
                    path.lineTo(pathX, pathY);
                    // Commits the stroke into the bitmap itself through bitmapCanvas, then clears
                    // the path so the overlay preview disappears.
                    bitmapCanvas.drawPath(path, brushPaint);
                    path.reset();
                    break;
            }
            invalidate();
        }
        System.out.println("############## mScaleDetector OnTouch " + mScaleDetector + " mScaleFactor " + scaleFactor);
        return true;
    }

    /**
     * Sets up the paints with round joins and caps. overlayPaint shares brushPaint's stroke shape,
     * so the preview has the same outline as the committed stroke.
     */
    public final void initPaints() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        path = new Path();
        brushPaint = new Paint();
        overlayPaint = new Paint();
        brushPaint.setColor(brushColor);
        brushPaint.setAntiAlias(true);
        brushPaint.setStrokeWidth(strokeWidth);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        overlayPaint.setColor(Color.parseColor("#8140FF4A"));
        overlayPaint.setAntiAlias(true);
        overlayPaint.setStrokeWidth(strokeWidth);
        overlayPaint.setStyle(Paint.Style.STROKE);
        overlayPaint.setStrokeJoin(Paint.Join.ROUND);
        overlayPaint.setStrokeCap(Paint.Cap.ROUND);
        bitmapPaint = new Paint();
        paths.add(path);
        textPaint.setColor(Color.parseColor("#218c97"));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(40);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setLinearText(true);
        cursorFillPaint = new Paint();
        cursorFillPaint.setAntiAlias(true);
        cursorFillPaint.setColor(Color.RED);
        cursorFillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        cursorStrokePaint = new Paint();
        cursorStrokePaint.setColor(Color.BLUE);
        cursorStrokePaint.setAntiAlias(true);
        cursorStrokePaint.setStyle(Paint.Style.STROKE);
        cursorStrokePaint.setStrokeWidth(2);
        cursorStrokePaint.setStrokeJoin(Paint.Join.ROUND);
        cursorStrokePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Takes height before width. Scales the source to bitmapWidth by bitmapHeight, then copies it
     * as a mutable ARGB_8888 bitmap.
     */
    public void setImageBitmap(Bitmap bitmap, int bitmapHeight, int bitmapWidth) {
        this.bitmap = bitmap;
        this.bitmapHeight = bitmapHeight;
        this.bitmapWidth = bitmapWidth;
        System.out.println("Canvas canvasBitmap@@@@@@@@@@" + bitmap.getWidth() + "Canvas canvasBitmap" + bitmap.getHeight());
        this.bitmap = Bitmap.createScaledBitmap(bitmap, bitmapWidth, bitmapHeight, true);
        this.bitmap = this.bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    public void setZoomEnabled(boolean enabled) {

    }

    /**
     * Hides or shows the cursor by making its paints transparent or coloured. The next touch sets
     * these colours again.
     */
    public void setCursorVisible(boolean b) {
        if (b) {
            cursorFillPaint.setColor(Color.RED);
            cursorStrokePaint.setColor(Color.BLUE);
        } else {
            cursorFillPaint.setColor(Color.TRANSPARENT);
            cursorStrokePaint.setColor(Color.TRANSPARENT);
        }
        invalidate();
    }

    /**
     * Replaces the path and every paint so strokes paint pixels from patternBitmap. The
     * BlurMaskFilter of radius 20 softens the stroke edges.
     */
    public void setBlurBrushBitmap(Bitmap patternBitmap) {
        path = new Path();
        brushPaint = new Paint();
        overlayPaint = new Paint();
        setFocusable(true);
        setFocusableInTouchMode(true);
        brushPaint.setAntiAlias(true);
        brushPaint.setStrokeWidth(strokeWidth);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        overlayPaint.setColor(Color.parseColor("#8140FF4A"));
        overlayPaint.setAntiAlias(true);
        overlayPaint.setStrokeWidth(strokeWidth);
        overlayPaint.setStyle(Paint.Style.STROKE);
        overlayPaint.setStrokeJoin(Paint.Join.ROUND);
        overlayPaint.setStrokeCap(Paint.Cap.ROUND);
        bitmapPaint = new Paint();
        BlurMaskFilter mask = new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL);
        brushPaint.setMaskFilter(mask);
        brushPaint.setColor(brushColor);
        // The shader has no matrix, so each pattern pixel lands at the same coordinates in the
        // target bitmap. CLAMP repeats the edge pixels beyond the pattern's size.
        BitmapShader shader = new BitmapShader(patternBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // With a shader set, the paint colour supplies only alpha, so opaque white applies the
        // pattern at full strength and replaces the brushColor set just above.
        brushPaint.setColor(Color.WHITE);
        brushPaint.setShader(shader);
    }

    public class ScaleListener
            extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        public ScaleListener() {

        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The detector reports the change since its last callback, so multiplying builds the
            // total zoom. For example, 2.0 × 1.3 = 2.6, which is clamped to 2.3.
            scaleFactor *= detector.getScaleFactor();
            scaleFactor = Math.max(1.0f, Math.min(scaleFactor, 2.3f));
            System.out.println("############# ScaleListener " + scaleFactor);
            // Cursor size and offset are recomputed because both are stored in bitmap pixels
            // divided by scaleFactor.
            updateBrushCursor();
            updateOffsetCursor();
            invalidate();
            return true;
        }
    }

}
