/*
 * Adds no behaviour: all key handling comes from AdjustDialogKeyListener, which receives the
 * editor and dialog unchanged.
 */
package unnamed;

import android.app.Dialog;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality.EffectsImageEdit;

/**
 * Keys of the Effect dialog: Back closes it and shows the title bar again; every key is consumed.
 */
public class EffectsKeyListener extends AdjustDialogKeyListener {
    public EffectsKeyListener(EffectsImageEdit editor, Dialog dialog) {
        super(editor, dialog);
    }
}
