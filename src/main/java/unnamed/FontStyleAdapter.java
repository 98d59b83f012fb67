/*
 * A RecyclerView adapter that lists font file names from the fonts asset folder. Each row's text
 * is shown in that row's typeface, and each row gets a click listener that carries its position.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.R;

public class FontStyleAdapter extends RecyclerView.Adapter
{
   public Context context;
   public String[] fontNames;
   public String currentFontPath;

   public FontStyleAdapter(final Context context, final String[] fontNames)
   {
      this.context = context;
      this.fontNames = fontNames;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType)
   {
      return new FontViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_font_style, viewGroup, false));
   }

   @Override
   public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
   {
      final FontViewHolder fontViewHolder = (FontViewHolder) holder;
      // currentFontPath is overwritten on every bind, so it holds the path of the last bound row
      // rather than a selected one.
      currentFontPath = "fonts/" + fontNames[position];
      // The font is loaded from assets again on every bind, and nothing here caches it.
      fontViewHolder.fontNameView.setTypeface(Typeface.createFromAsset(context.getAssets(), currentFontPath));
      fontViewHolder.itemView.setOnClickListener(new FontClickListener(this, position));
   }

   @Override
   public int getItemCount()
   {
      // The row count equals the array length, so a null array throws here.
      return fontNames.length;
   }

   public class FontViewHolder extends RecyclerView.ViewHolder
   {
      public TextView fontNameView;

      public FontViewHolder(final View view)
      {
         super(view);
         // The tv_font TextView is looked up once per holder and reused across binds.
         fontNameView = view.findViewById(R.id.tv_font);
      }
   }
}
