/*
 * Shows a list of bitmaps in item_sticker rows and forwards taps. Each row's ImageView gets the
 * bitmap at its position, and StickerViewHolder passes clicks on to clickListener. The constructor
 * stores the given list itself, so changes to it appear only after the adapter is notified.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.R;

import java.util.ArrayList;

/**
 * Lists sticker bitmaps; a tap reports the view and its position to clickListener.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {
    public Context context;
    public ArrayList<Bitmap> stickers;
    /**
     * May stay null; taps are then ignored rather than failing.
     */
    public ItemClickListener clickListener;

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public StickerAdapter(Context context, ArrayList<Bitmap> stickers) {
        this.context = context;
        this.stickers = stickers;
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker, parent, false));
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, int position) {
        holder.imageView.setImageBitmap(stickers.get(position));
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;

        public StickerViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_sticker);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                // The position is read at tap time and can be NO_POSITION (-1) while the list is
                // changing.
                clickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
