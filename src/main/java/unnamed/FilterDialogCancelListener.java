/*
 * Nothing is added here; the constructor hands the editor and dialog to AdjustCancelListener,
 * which does all the handling.
 */
package unnamed;

import android.app.Dialog;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality.EffectsImageEdit;

/**
 * Cancel of the Filter dialog: closes it and shows the title bar again, as in the Adjust dialog.
 */
public class FilterDialogCancelListener extends AdjustCancelListener {
    public FilterDialogCancelListener(EffectsImageEdit editor, Dialog dialog) {
        super(editor, dialog);
    }
}
