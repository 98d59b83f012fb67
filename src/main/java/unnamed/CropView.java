/*
 * Collects a freehand outline over a bitmap and redraws after every touch. onTouchEvent appends a
 * point and onDraw paints the bitmap at the origin, then the path from outline(). ProcessImageTask
 * later reads the same static list, so the outline must be drawn here before the cut runs.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the motion blur screen's image at its own size; the finger outlines a region on it. The
 * touch points, in bitmap pixels, gather in the static pieces list, which every new CropView
 * empties; the outline is drawn closed once the finger lifts.
 */
public class CropView extends View {
    /**
     * Static so the cutting task can read the points without a reference to this view; each
     * constructor clears it, so a new view starts with an empty outline.
     */
    public static List<Point> pieces = new ArrayList<>();
    public Bitmap bitmap;
    public Paint outlinePaint;
    /**
     * True only while the latest touch event was ACTION_UP; any later touch reopens the outline
     * and keeps adding to the same list.
     */
    public boolean closed;

    public CropView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        pieces.clear();
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(4f);
        outlinePaint.setColor(Color.YELLOW);
    }

    /**
     * The outline through the given points, closed when close is set.
     */
    public static Path outline(List<Point> points, boolean close) {
        Path path = new Path();
        // An empty list gives an empty path, and a single point gives only a moveTo, which draws
        // nothing.
        for (int i = 0; i < points.size(); i++) {
            Point point = points.get(i);
            if (i == 0) {
                path.moveTo(point.x, point.y);
            } else {
                path.lineTo(point.x, point.y);
            }
        }
        if (close) {
            path.close();
        }
        return path;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(bitmap, 0f, 0f, null);
        canvas.drawPath(outline(pieces, closed), outlinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every action adds a point, including DOWN, MOVE and UP. Event coordinates equal bitmap
        // pixels only because onDraw paints the bitmap unscaled at (0, 0).
        pieces.add(new Point((int) event.getX(), (int) event.getY()));
        closed = event.getActionMasked() == MotionEvent.ACTION_UP;
        invalidate();
        // Returning true keeps the rest of the gesture's events coming to this view.
        return true;
    }
}
