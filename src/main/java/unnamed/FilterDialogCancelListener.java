package unnamed;

import android.app.Dialog;
import android.view.View;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality.EffectsImageEdit;

/**
 * Cancel of the Filter dialog: closes it and shows the title bar again.
 */
public class FilterDialogCancelListener implements View.OnClickListener {
    public final EffectsImageEdit editor;
    public final Dialog dialog;

    public FilterDialogCancelListener(EffectsImageEdit editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        editor.titleBar.setVisibility(View.VISIBLE);
    }
}
