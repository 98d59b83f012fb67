/*
 * Handles keys on the background colour dialog. onKey gets both the down and the up event, and the
 * action is not checked, so dismiss and the visibility change can run twice for one back press.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality.BgEraserImageEdit;

/**
 * Back closes the background colour dialog and shows the title bar again. Returning true for every
 * key means the dialog consumes all keys, not just back.
 */
public class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final BgEraserImageEdit activity;
    public final Dialog dialog;

    public DialogKeyListener(BgEraserImageEdit activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            activity.rlTitle.setVisibility(View.VISIBLE);
        }
        // Because true is returned for every key, keys other than back never reach the activity
        // while the dialog is showing.
        return true;
    }
}
