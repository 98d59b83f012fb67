/*
 * Handles the background colour dialog's cancel button. If DialogDismissListener is also attached,
 * dismiss() triggers it, and it makes the same visibility change a second time, which has no
 * further effect.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality.BgEraserImageEdit;

/**
 * Cancel of the background colour dialog: closes it and shows the title bar again.
 */
public class DialogCancelListener implements View.OnClickListener {
    public final BgEraserImageEdit activity;
    public final Dialog dialog;

    public DialogCancelListener(BgEraserImageEdit activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.rlTitle.setVisibility(View.VISIBLE);
    }
}
