/*
 * Seek bar progress listener that inherits the adapter's callbacks and keeps the text sticker
 * activity it was created for.
 */
package unnamed;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.activity.TextStickerActivity;
import com.xw.repo.BubbleSeekBar;

public class TextStickerBubbleListener extends BubbleSeekBar.OnProgressChangedListenerAdapter {

    public final TextStickerActivity textStickerActivity;

    public TextStickerBubbleListener(TextStickerActivity ctx) {
        this.textStickerActivity = ctx;
    }
}
