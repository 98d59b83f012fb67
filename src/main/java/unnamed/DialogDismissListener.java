/*
 * Runs on every dismissal, whatever closed the dialog, so the title bar returns even when the
 * dialog is dismissed from code rather than by the cancel or back handlers.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality.BgEraserImageEdit;

/**
 * Shows the title bar again whenever the background colour dialog goes away.
 */
public class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final BgEraserImageEdit activity;

    public DialogDismissListener(BgEraserImageEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.rlTitle.setVisibility(View.VISIBLE);
    }
}
