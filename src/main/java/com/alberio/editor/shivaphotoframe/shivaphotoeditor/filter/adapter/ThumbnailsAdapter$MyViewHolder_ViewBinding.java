/*
 * Fills the thumbnail field of a ThumbnailsAdapter.MyViewHolder with the R.id.thumbnail ImageView
 * found under the item view; ButterKnife.bind in that holder's constructor runs this binding.
 */
package com.alberio.editor.shivaphotoframe.shivaphotoeditor.filter.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.R;

import butterknife.internal.Utils;

public class ThumbnailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public ThumbnailsAdapter$MyViewHolder_ViewBinding(ThumbnailsAdapter.MyViewHolder target, View source) {
        // findRequiredViewAsType throws, naming the field, if the layout has no such view or it is
        // not an ImageView.
        target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
