/*
 * Each change builds a fresh saturation matrix from the bar's position alone and passes it, with
 * the editor, to BrightnessSeekListener.showAdjusted.
 */
package unnamed;

import android.graphics.ColorMatrix;
import android.widget.SeekBar;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality.EffectsImageEdit;

/**
 * Saturation bar of the Adjust dialog: the saturation is progress / 20, so the start value 20
 * leaves the image as it is (0 is grey, 100 is five times as saturated).
 */
public class SaturationSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EffectsImageEdit editor;

    public SaturationSeekListener(EffectsImageEdit editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ColorMatrix matrix = new ColorMatrix();
        // For example, progress 10 gives 0.5, halfway between grey and the original colours;
        // values above 1 push colours further from grey.
        matrix.setSaturation(progress / 20.0F);
        BrightnessSeekListener.showAdjusted(editor, matrix);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
