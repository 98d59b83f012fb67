/*
 * Binds an array of effect names to list rows. Each row's text comes from names at its position,
 * and each row's click goes through NameViewHolder to the listener field. The array is read
 * directly, so after changing it the adapter must be notified before the list shows the change.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.R;

/**
 * Lists the effect names; a tap reports the view and its position to listener.
 */
public class EffectNameAdapter extends RecyclerView.Adapter<EffectNameAdapter.NameViewHolder> {
    public Context context;
    public String[] names;
    /**
     * The constructor never sets this; it must be assigned before the first tap, or onClick throws
     * a NullPointerException.
     */
    public EffectSelectListener listener;

    public interface EffectSelectListener {
        void onEffectSelected(View view, int position);
    }

    public EffectNameAdapter(Context context, String[] names) {
        this.context = context;
        this.names = names;
    }

    @Override
    public NameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NameViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_effect_name, parent, false));
    }

    @Override
    public void onBindViewHolder(NameViewHolder holder, int position) {
        holder.name.setText(names[position]);
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    public class NameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView name;

        public NameViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_effect_name);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at tap time. It can be NO_POSITION (-1) while the list is
            // updating, and that value is passed on unchanged.
            listener.onEffectSelected(view, getAdapterPosition());
        }
    }
}
