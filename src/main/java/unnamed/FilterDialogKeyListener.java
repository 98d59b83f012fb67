/*
 * Adds no behaviour: AdjustDialogKeyListener does all the key handling, and this class only passes
 * the editor and dialog through.
 */
package unnamed;

import android.app.Dialog;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality.EffectsImageEdit;

/**
 * Keys of the Filter dialog: Back closes it and shows the title bar again; every key is consumed.
 */
public class FilterDialogKeyListener extends AdjustDialogKeyListener {
    public FilterDialogKeyListener(EffectsImageEdit editor, Dialog dialog) {
        super(editor, dialog);
    }
}
