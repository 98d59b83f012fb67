/*
 * Passes the editor to DismissVisibilityListener, which holds all the behaviour; nothing is added
 * here.
 */
package unnamed;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality.EffectsImageEdit;

/**
 * However the Filter dialog closes, the title bar hidden while it was open shows again.
 */
public class FilterDismissListener extends DismissVisibilityListener {
    public FilterDismissListener(EffectsImageEdit editor) {
        super(editor);
    }
}
