// Stand-in for the SimpleCropView library's image load task (not the real library): decodes the
// Uri through the ContentResolver off the main thread, then shows the bitmap in the CropImageView
// and reports to the callback on the main thread.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.isseiaoki.simplecropview.CropImageView;

import java.io.IOException;
import java.io.InputStream;

public class ImageLoadTask implements Runnable {
    public final CropImageView view;
    public final Uri uri;
    /** Both kept as given (the app passes no frame and true): the frame follows the crop mode. */
    public final RectF initialFrame;
    public final boolean flag;
    public final CropLoadCallback callback;

    public ImageLoadTask(CropImageView view, Uri uri, RectF initialFrame, boolean flag, CropLoadCallback callback) {
        this.view = view;
        this.uri = uri;
        this.initialFrame = initialFrame;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public void run() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        try {
            final Bitmap bitmap;
            InputStream in = view.getContext().getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            try {
                // Decodes at full size and ignores the EXIF orientation; SimpleCropView scales the
                // image down for the view and rotates it by its EXIF orientation.
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
            if (bitmap == null) {
                throw new IOException("Cannot decode " + uri);
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    view.setImageBitmap(bitmap);
                    callback.onSuccess();
                }
            });
        } catch (final Throwable error) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(error);
                }
            });
        }
    }
}
