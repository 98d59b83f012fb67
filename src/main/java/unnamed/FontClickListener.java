/*
 * Handles a tap on one font row. The position is fixed when the listener is created, and the cast
 * requires the adapter's context to be a TextStickerActivity.
 */
package unnamed;

import android.view.View;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.activity.TextStickerActivity;

/**
 * A tap on a font card: the adapter's context is the text sticker screen, which takes the font
 * at the position kept from bind time.
 */
public class FontClickListener implements View.OnClickListener {
    public final FontStyleAdapter adapter;
    public final int position;

    public FontClickListener(FontStyleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ((TextStickerActivity) adapter.context).setFont(adapter.fontNames[position]);
    }
}
