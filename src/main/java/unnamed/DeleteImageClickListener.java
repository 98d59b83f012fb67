package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.activity.CreationActivity;

import java.io.File;

/*
 *  Delete images from external storage and
 *  the file path corresponding to it.
 * */
public class DeleteImageClickListener implements View.OnClickListener {
    public final CreationActivity.ImageAdapter.ImageViewHolder viewHolder;
    public final CreationActivity.ImageAdapter adapter;

    public DeleteImageClickListener(CreationActivity.ImageAdapter.ImageViewHolder viewHolder, CreationActivity.ImageAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    /**
     * Asks for confirmation before removing the image from the list and from storage.
     */
    @Override
    public void onClick(View view) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(adapter.activity);
        // Set the title shown in the dialog
        alertDialogBuilder.setTitle("Delete image");
        // Set the message shown in the dialog
        alertDialogBuilder.setMessage("Are you sure you want to delete this image?");

        // Set cancelable false
        // for when the user clicks on the outside
        // the Dialog Box then it will remain show
        alertDialogBuilder.setCancelable(false);

        // Set text for the positive button and the corresponding
        // OnClickListener when positive button is clicked
        alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
                int position = viewHolder.getAdapterPosition();
                // The path is read before the removal, while the position still points at this
                // item.
                String imagePath = adapter.images.get(position);
                // The list entry is removed whether or not the file deletion succeeds.
                adapter.images.remove(adapter.images.get(position));
                adapter.notifyItemRemoved(position);
                adapter.notifyItemRangeChanged(position, adapter.images.size(), null);
                // create instance of File
                // with the help of the image path
                File file = new File("" + imagePath);
                // delete() returns true only when
                // the file was actually removed
                if (file.delete()) {
                    // The toast and the media rescan run only when the file was actually removed.
                    Toast.makeText(adapter.activity, "Image deleted susccessfully", Toast.LENGTH_SHORT).show();
                    // Rescanning the path lets the media store reflect the deletion, so galleries
                    // stop listing the file. Nothing is needed once the scan completes.
                    MediaScannerConnection.scanFile(adapter.activity.getApplicationContext(), new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });
                }
            }
        });

        // Set the Negative button with No name
        // and its DialogInterface OnClickListener
        // Cancelling leaves the list and the file untouched.
        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // If user click no
                // then cancel dialog.
                dialog.cancel();
            }
        });
        alertDialogBuilder.show();
    }
}
