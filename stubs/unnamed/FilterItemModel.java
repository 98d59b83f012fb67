// Stand-in for the photo-filter pack's thumbnail item (not the real library): a preview image and its filter.
package unnamed;

import android.graphics.Bitmap;

public class FilterItemModel {
    public final Bitmap image;
    public final PhotoFilter filter;

    public FilterItemModel(Bitmap image, PhotoFilter filter) {
        this.image = image;
        this.filter = filter;
    }
}
