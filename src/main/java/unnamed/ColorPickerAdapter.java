package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.R;

/**
 * Lists colour swatches, one per colour resource id; a tap reports the view and its position to
 * itemClickListener, so the position indexes the caller's array of ids.
 */
public class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerAdapter.ColorViewHolder> {
    public Context context;
    public int[] colorResIds;
    public ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onColorItemClick(View view, int position);
    }

    public ColorPickerAdapter(Context context, int[] colorResIds) {
        this.context = context;
        this.colorResIds = colorResIds;
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_picker, parent, false));
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        holder.colorView.setBackgroundColor(ContextCompat.getColor(context, colorResIds[position]));
    }

    @Override
    public int getItemCount() {
        return colorResIds.length;
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View colorView;

        public ColorViewHolder(View view) {
            super(view);
            colorView = view.findViewById(R.id.v_color);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                itemClickListener.onColorItemClick(view, getAdapterPosition());
            }
        }
    }
}
