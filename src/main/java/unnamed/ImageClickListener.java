/*
 * Opens the creations viewer. The intent carries the adapter's whole path list under "imageList"
 * and the tapped index under "position", so the viewer gets every path and knows which one to
 * start from.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.activity.CreationActivity;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.activity.CreationViewActivity;

/**
 * Opens the full-screen viewer over the grid's paths at the tapped cell. The viewer's back
 * reopens the grid, so the grid closes here.
 */
public class ImageClickListener implements View.OnClickListener {
    public final CreationActivity.ImageAdapter.ImageViewHolder viewHolder;
    public final CreationActivity.ImageAdapter adapter;

    public ImageClickListener(CreationActivity.ImageAdapter.ImageViewHolder viewHolder, CreationActivity.ImageAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, CreationViewActivity.class);
        intent.putStringArrayListExtra("imageList", adapter.images);
        // The position is read at click time, not bind time, so it follows rows that have moved;
        // it can be NO_POSITION (-1) while the list is updating.
        intent.putExtra("position", viewHolder.getAdapterPosition());
        adapter.activity.startActivity(intent);
        // Finishing here means that going back from the viewer does not return to this grid
        // instance.
        adapter.activity.finish();
    }
}
