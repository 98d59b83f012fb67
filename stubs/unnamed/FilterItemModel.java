// Stand-in for the photo-filter pack's thumbnail item (not the real library): a preview image and its filter.
package unnamed;

import android.graphics.Bitmap;

public class FilterItemModel {
    public final Bitmap image;
    public final FilterResultCallback filter;

    public FilterItemModel(Bitmap image, FilterResultCallback filter) {
        this.image = image;
        this.filter = filter;
    }
}
