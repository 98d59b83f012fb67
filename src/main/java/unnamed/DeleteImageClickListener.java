package unnamed;

import android.annotation.SuppressLint;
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

    public DeleteImageClickListener(CreationActivity.ImageAdapter.ImageViewHolder viewHolder, CreationActivity.ImageAdapter adapter) {
        this.viewHolder = viewHolder;
    }

    /**
     * Asks for confirmation before removing the image from the list and from storage.
     */
    @Override
    public void onClick(View view) {
        AppAlertDialog.Builder alertDialogBuilder = new AppAlertDialog.Builder(viewHolder.adapter.activity);
        // Set the title shown in the dialog
        alertDialogBuilder.params.mTitle = "Delete image";
        // Set the message shown in the dialog
        alertDialogBuilder.params.mMessage = "Are you sure you want to delete this image?";

        // Set cancelable false
        // for when the user clicks on the outside
        // the Dialog Box then it will remain show
        alertDialogBuilder.params.mCancelable = false;

        // Set text for the positive button and the corresponding
        // OnClickListener when positive button is clicked
        alertDialogBuilder.params.mPositiveButtonText = "Yes";
        alertDialogBuilder.params.mPositiveButtonListener = new DialogInterface.OnClickListener() {

            @Override
            @SuppressLint("WrongConstant")
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
                // The path is read before the removal, while the position still points at this
                // item.
                String imagePath = viewHolder.adapter.imagePaths.get(viewHolder.getItemPosition());
                // The list entry is removed whether or not the file deletion succeeds.
                viewHolder.adapter.imagePaths.remove(viewHolder.adapter.imagePaths.get(viewHolder.getItemPosition()));
                viewHolder.adapter.observable.notifyRangeRemoved(which, 1);
                viewHolder.adapter.observable.notifyRangeChanged(which, viewHolder.adapter.imagePaths.size(), null);
                // create instance of File
                // with the help of the image path
                File file = new File("" + imagePath);
                // delete() returns true only when
                // the file was actually removed
                if (file.delete()) {
                    // The toast and the media rescan run only when the file was actually removed.
                    Toast.makeText(viewHolder.adapter.activity, "Image deleted susccessfully", Toast.LENGTH_SHORT).show();
                    // Rescanning the path lets the media store reflect the deletion, so galleries
                    // stop listing the file. Nothing is needed once the scan completes.
                    MediaScannerConnection.scanFile(viewHolder.adapter.activity.getApplicationContext(), new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });
                }
            }
        };

        // Set the Negative button with No name
        // and its DialogInterface OnClickListener
        alertDialogBuilder.params.mNegativeButtonText = "No";
        // Cancelling leaves the list and the file untouched.
        alertDialogBuilder.params.mNegativeButtonListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // If user click no
                // then cancel dialog.
                dialog.cancel();
            }
        };
        // The dialog is built from the params set above.
        alertDialogBuilder.show();
    }
}
