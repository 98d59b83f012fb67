package com.alberio.editor.shivaphotoframe.shivaphotoeditor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.R;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality.BgEraserImageEdit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.BaseActivity;
import unnamed.BitmapHolder;

/**
 * Erases pixels of BitmapHolder.bitmap under the finger; Done writes the result to
 * "Man editor app/NEW.png" on external storage and reopens the background screen on that file.
 */
public class EraseActivity extends BaseActivity implements View.OnClickListener {
    public Bitmap bitmap;
    public EraseView eraseView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erase);

        bitmap = BitmapHolder.bitmap.copy(Bitmap.Config.ARGB_8888, true);
        eraseView = new EraseView(this, bitmap);
        ((FrameLayout) findViewById(R.id.fl_erase)).addView(eraseView);
        findViewById(R.id.tv_done).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_done) {
            File dir = new File(Environment.getExternalStorageDirectory(), "Man editor app");
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, "NEW.png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            Intent it = new Intent(EraseActivity.this, BgEraserImageEdit.class);
            it.putExtra("Erase", "Erase");
            startActivity(it);
            finish();
        }
    }

    /** Shows the bitmap fitted to the view; finger strokes clear its pixels. */
    public static class EraseView extends View {
        public final Bitmap bitmap;
        public final Canvas bitmapCanvas;
        public final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Matrix viewMatrix = new Matrix();
        public final Matrix inverse = new Matrix();
        public float lastX, lastY;

        public EraseView(Context context, Bitmap bitmap) {
            super(context);
            this.bitmap = bitmap;
            bitmapCanvas = new Canvas(bitmap);
            erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            erasePaint.setStyle(Paint.Style.STROKE);
            erasePaint.setStrokeCap(Paint.Cap.ROUND);
            erasePaint.setStrokeJoin(Paint.Join.ROUND);
            erasePaint.setStrokeWidth(Math.max(bitmap.getWidth(), bitmap.getHeight()) / 20f);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            viewMatrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
            viewMatrix.invert(inverse);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(bitmap, viewMatrix, null);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float[] point = {event.getX(), event.getY()};
            inverse.mapPoints(point);
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                lastX = point[0];
                lastY = point[1];
            }
            // A tap erases a dot; a drag erases the line from the last point.
            bitmapCanvas.drawLine(lastX, lastY, point[0], point[1], erasePaint);
            lastX = point[0];
            lastY = point[1];
            invalidate();
            return true;
        }
    }
}
