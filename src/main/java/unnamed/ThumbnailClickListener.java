/*
 * Holds the item itself rather than a position, so the filter sent is always the one given at
 * construction. adapter.listener must be non-null whenever a tap arrives.
 */
package unnamed;

import android.view.View;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.filter.adapter.ThumbnailsAdapter;

/**
 * A tap on a thumbnail hands that item's filter to the adapter's selection listener.
 */
public class ThumbnailClickListener implements View.OnClickListener {
    public final ThumbnailsAdapter adapter;
    public final FilterItemModel item;

    public ThumbnailClickListener(ThumbnailsAdapter adapter, FilterItemModel item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onSelected(item.filter);
    }
}
