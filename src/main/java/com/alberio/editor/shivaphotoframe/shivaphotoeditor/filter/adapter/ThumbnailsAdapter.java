/*
 * Shows a list of FilterItemModel entries as image thumbnails in a RecyclerView. Each row inflates
 * thumbnail_list_item, and the holder's ImageView is bound through ButterKnife. On every bind the
 * row gets that item's bitmap and a fresh ThumbnailClickListener built from this adapter and the
 * item. The public listener field holds the OnThumbnailSelectedListener that is handed a
 * PhotoFilter.
 */
package com.alberio.editor.shivaphotoframe.shivaphotoeditor.filter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.R;
import com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality.EffectsImageEdit;

import java.util.List;

import unnamed.FilterItemModel;
import unnamed.PhotoFilter;
import unnamed.ThumbnailClickListener;

public class ThumbnailsAdapter extends RecyclerView.Adapter<ThumbnailsAdapter.MyViewHolder> {
    public List<FilterItemModel> items;
    public OnThumbnailSelectedListener listener;
    public Context context;

    public interface OnThumbnailSelectedListener {
        void onSelected(PhotoFilter filter);
    }

    /**
     * One EffectsImageEdit serves as both context and listener, so it is a Context and an
     * OnThumbnailSelectedListener. The items list is stored by reference, not copied.
     */
    public ThumbnailsAdapter(EffectsImageEdit context, List<FilterItemModel> items, EffectsImageEdit listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.thumbnail) public ImageView thumbnail;

        public MyViewHolder(View view) {
            super(view);
            // Sets the thumbnail field through the generated
            // ThumbnailsAdapter$MyViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.thumbnail_list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final FilterItemModel item = items.get(position);
        holder.thumbnail.setImageBitmap(item.image);
        // A new click listener is set on every bind so that a recycled holder acts on the item now
        // shown, not on the one it showed before.
        holder.thumbnail.setOnClickListener(new ThumbnailClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        // The count is read live from the shared list, so any change to items must be followed by
        // a notify call on the adapter.
        return items.size();
    }
}
