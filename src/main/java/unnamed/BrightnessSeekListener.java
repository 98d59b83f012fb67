package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.widget.SeekBar;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality.EffectsImageEdit;

/**
 * Brightness bar of the Adjust dialog: its start value 30 leaves the image as it is, each step
 * away adds or takes 2 of 255 from red, green and blue.
 */
public class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EffectsImageEdit editor;

    public BrightnessSeekListener(EffectsImageEdit editor) {
        this.editor = editor;
    }

    /**
     * Shows the work bitmap drawn through the matrix as a new bitmap, so Next's capture keeps it.
     * Every bar starts from the work bitmap, so the three adjustments do not stack.
     */
    public static void showAdjusted(EffectsImageEdit editor, ColorMatrix matrix) {
        Bitmap result = Bitmap.createBitmap(editor.workBitmap.getWidth(), editor.workBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(editor.workBitmap, 0, 0, paint);
        editor.imageView.setImageBitmap(result);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        float offset = (progress - 30) * 2.0F;
        showAdjusted(editor, new ColorMatrix(new float[]{
                1, 0, 0, 0, offset,
                0, 1, 0, 0, offset,
                0, 0, 1, 0, offset,
                0, 0, 0, 1, 0}));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
