package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality.EffectsImageEdit;

/**
 * Keys of the Adjust dialog: Back closes it and shows the title bar again; every key is consumed.
 */
public class AdjustDialogKeyListener implements DialogInterface.OnKeyListener {
    public final EffectsImageEdit editor;
    public final Dialog dialog;

    public AdjustDialogKeyListener(EffectsImageEdit editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            editor.titleBar.setVisibility(View.VISIBLE);
        }
        return true;
    }
}
