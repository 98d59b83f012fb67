/*
 * Turns the contrast bar's position into a colour matrix and passes it, with the editor, to
 * BrightnessSeekListener.showAdjusted. Each call builds a new matrix from progress alone, so the
 * bar's position is all the state there is.
 */
package unnamed;

import android.graphics.ColorMatrix;
import android.widget.SeekBar;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality.EffectsImageEdit;

/**
 * Contrast bar of the Adjust dialog: progress / 25 scales each colour away from mid grey, so the
 * start value 25 leaves the image as it is (0 is flat grey, 100 is four times the contrast).
 */
public class ContrastSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EffectsImageEdit editor;

    public ContrastSeekListener(EffectsImageEdit editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        float scale = progress / 25.0F;
        // The offset keeps mid grey fixed: at progress 50 the scale is 2 and the offset is -128,
        // so 128 maps to 2*128-128 = 128, while 200 becomes 272 before clamping to 255.
        float offset = 128.0F * (1.0F - scale);
        // The alpha row is the identity, so transparency never changes.
        BrightnessSeekListener.showAdjusted(editor, new ColorMatrix(new float[]{
                scale, 0, 0, 0, offset,
                0, scale, 0, 0, offset,
                0, 0, scale, 0, offset,
                0, 0, 0, 1, 0}));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
