package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the BubbleSeekBar library (not the real library): a plain seek bar from 0 to 100
 * that a finger drags and that reports each change to its listener.
 */
public class BubbleSeekBar extends View {
    public int progress;
    public OnProgressChangedListener listener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, boolean fromUser);
    }

    public static class OnProgressChangedListenerAdapter implements OnProgressChangedListener {
        @Override
        public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, boolean fromUser) {
        }
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        // The layout attributes are passed on but never read, so no min, max or starting progress
        // set in XML takes effect here, unlike the library.
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(4f);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 3f;
        float left = getPaddingLeft() + radius;
        float right = getWidth() - getPaddingRight() - radius;
        canvas.drawLine(left, getHeight() / 2f, right, getHeight() / 2f, paint);
        canvas.drawCircle(left + (right - left) * progress / 100f, getHeight() / 2f, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float radius = getHeight() / 3f;
        float left = getPaddingLeft() + radius;
        float right = getWidth() - getPaddingRight() - radius;
        progress = Math.round(Math.max(0f, Math.min(1f, (event.getX() - left) / (right - left))) * 100);
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, progress, true);
        }
        return true;
    }
}
