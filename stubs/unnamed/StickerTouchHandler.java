package unnamed;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality.BgEraserImageEdit;

/**
 * Stand-in for the StickerView library's sticker operation listener (not the real library):
 * BgEraserImageEdit builds one but never hands it to the view, so it only keeps the screen.
 */
public class StickerTouchHandler {
    /**
     * Has none of the library listener's sticker callbacks.
     */
    public final BgEraserImageEdit activity;

    public StickerTouchHandler(BgEraserImageEdit activity) {
        this.activity = activity;
    }
}
