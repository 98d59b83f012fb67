package unnamed;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality.EffectsImageEdit;

/**
 * However the Adjust dialog closes, the title bar hidden while it was open shows again.
 */
public class AdjustDialogDismissListener extends DismissVisibilityListener {
    public AdjustDialogDismissListener(EffectsImageEdit editor) {
        super(editor);
    }
}
