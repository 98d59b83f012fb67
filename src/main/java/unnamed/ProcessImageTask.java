/*
 * Reads the static CropView.pieces, so the outline must be drawn before this runs. An empty list
 * gives a fully transparent result. Because it sets an image view and dismisses a dialog, it has
 * to run on the main thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality.MotionBlurImageEdit;

/**
 * Cuts the region outlined on the CropView out of the motion blur screen's originalBitmap: the
 * result has the same size and is transparent outside the closed outline. It becomes the screen's
 * croppedBitmap, is shown in cuttedImage, and the progress dialog is dismissed.
 */
public class ProcessImageTask implements Runnable {
    public final MotionBlurImageEdit activity;

    public ProcessImageTask(MotionBlurImageEdit activity) {
        this.activity = activity;
    }

    public void run() {
        Bitmap original = activity.originalBitmap;
        Bitmap cropped = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cropped);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The closed outline is first filled opaque in the default paint, which uses fill style;
        // this marks which pixels keep the image.
        canvas.drawPath(CropView.outline(CropView.pieces, true), paint);
        // SRC_IN keeps the source only where the destination already has alpha, that is inside the
        // filled outline. The anti-aliased fill softens the cut edge.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(original, 0f, 0f, paint);
        activity.croppedBitmap = cropped;
        activity.cuttedImage.setImageBitmap(cropped);
        activity.progressDialog.dismiss();
    }
}
