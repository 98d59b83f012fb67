// Stand-in for the photo-filter pack's thumbnail maker (not the real library): one filtered thumbnail of the work image per filter.
package unnamed;

import android.app.Application;
import android.graphics.Bitmap;

import com.alberio.editor.shivaphotoframe.shivaphotoeditor.functionality.EffectsImageEdit;

import java.util.ArrayList;
import java.util.List;

public class ThumbnailLoader implements Runnable {
    /** Grayscale, sepia, invert, warm, cool and bright, as 4x5 colour matrices. */
    public static final float[][] FILTERS = {
            {0.299F, 0.587F, 0.114F, 0, 0, 0.299F, 0.587F, 0.114F, 0, 0, 0.299F, 0.587F, 0.114F, 0, 0, 0, 0, 0, 1, 0},
            {0.393F, 0.769F, 0.189F, 0, 0, 0.349F, 0.686F, 0.168F, 0, 0, 0.272F, 0.534F, 0.131F, 0, 0, 0, 0, 0, 1, 0},
            {-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0},
            {1.1F, 0, 0, 0, 20, 0, 1, 0, 0, 5, 0, 0, 0.85F, 0, 0, 0, 0, 0, 1, 0},
            {0.85F, 0, 0, 0, 0, 0, 1, 0, 0, 5, 0, 0, 1.1F, 0, 20, 0, 0, 0, 1, 0},
            {1, 0, 0, 0, 40, 0, 1, 0, 0, 40, 0, 0, 1, 0, 40, 0, 0, 0, 1, 0},
    };

    public final EffectsImageEdit editor;
    public final Application application;

    public ThumbnailLoader(EffectsImageEdit editor, Application application) {
        this.editor = editor;
        this.application = application;
    }

    @Override
    public void run() {
        // Thumbnails are 80dp tall, the height of the list item, and keep the image's proportions.
        Bitmap work = editor.workBitmap;
        int height = Math.round(80 * application.getResources().getDisplayMetrics().density);
        int width = Math.max(1, work.getWidth() * height / work.getHeight());
        Bitmap small = Bitmap.createScaledBitmap(work, width, height, true);
        final List<FilterItemModel> items = new ArrayList<>();
        for (float[] matrix : FILTERS) {
            PhotoFilter filter = new PhotoFilter(matrix);
            items.add(new FilterItemModel(filter.apply(small.copy(Bitmap.Config.ARGB_8888, true)), filter));
        }
        // The list is filled on the main thread, where the adapter reads it.
        editor.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                editor.filterItems.addAll(items);
                editor.thumbnailsAdapter.notifyDataSetChanged();
            }
        });
    }
}
