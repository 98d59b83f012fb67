/*
 * Builds a send intent for one saved image. The path at the holder's current position becomes a
 * content URI from FileProvider and is attached as the stream with a generic image type. The user
 * then picks the receiving app from a chooser.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.activity.CreationActivity;

import java.io.File;

/**
 * Shares the cell's image through the app's FileProvider, as the viewer's share button does.
 */
public class ShareImageClickListener implements View.OnClickListener {
    public final CreationActivity.ImageAdapter.ImageViewHolder viewHolder;
    public final CreationActivity.ImageAdapter adapter;

    public ShareImageClickListener(CreationActivity.ImageAdapter.ImageViewHolder viewHolder, CreationActivity.ImageAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Activity context = adapter.activity;
        // Concatenating with an empty string turns the element into a String, so a null entry
        // becomes the text "null".
        String imagePath = "" + adapter.images.get(viewHolder.getAdapterPosition());
        Intent shareIntent = new Intent();
        shareIntent.setAction("android.intent.action.SEND");
        // getUriForFile throws IllegalArgumentException when the file lies outside the provider's
        // configured paths.
        Uri uri = FileProvider.getUriForFile(context, "com.alberio.editor.shivaphotoframe.shivaphotoeditor.fileprovider", new File(imagePath));
        shareIntent.setType("image/*");
        shareIntent.putExtra("android.intent.extra.STREAM", uri);
        // The chooser is shown on every share, even when one app could handle the intent by
        // default.
        context.startActivity(Intent.createChooser(shareIntent, "Share image using"));
    }
}
