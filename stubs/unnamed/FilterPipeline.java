// Stand-in for GPUImage's entry class (not the real library, which needs OpenGL ES): no GPU draws, so the result is the source image.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public class FilterPipeline {
    public final FilterRenderer renderer = new FilterRenderer();
    public Bitmap source;
    public ImageFilter filter;

    public FilterPipeline(Context context) {
    }

    public Bitmap getResult() {
        return source;
    }
}
