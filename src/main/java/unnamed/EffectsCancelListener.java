/*
 * Adds no behaviour of its own: AdjustCancelListener does all the work, and this class only fixes
 * the argument types.
 */
package unnamed;

import android.app.Dialog;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality.EffectsImageEdit;

/**
 * Cancel of the Effect dialog: closes it and shows the title bar again, as in the Adjust dialog.
 */
public class EffectsCancelListener extends AdjustCancelListener {
    public EffectsCancelListener(EffectsImageEdit editor, Dialog dialog) {
        super(editor, dialog);
    }
}
