package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality.EffectsImageEdit;

/**
 * However the Filter dialog closes, the title bar hidden while it was open shows again.
 */
public class FilterDismissListener implements DialogInterface.OnDismissListener {
    public final EffectsImageEdit editor;

    public FilterDismissListener(EffectsImageEdit editor) {
        this.editor = editor;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        editor.titleBar.setVisibility(View.VISIBLE);
    }
}
