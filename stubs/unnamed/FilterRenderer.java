// Stand-in for GPUImage's renderer (not the real library, which needs OpenGL ES): holds the image and filter, runs queued work at once.
package unnamed;

import android.graphics.Bitmap;

public class FilterRenderer {
    public Bitmap source;
    public ImageFilter filter;

    public void setSource(Bitmap bitmap, boolean recycle) {
        // The recycle flag is ignored; GPUImage's renderer recycles the bitmap after uploading it
        // when the flag is true.
        source = bitmap;
    }

    public void enqueue(Runnable task) {
        task.run();
    }
}
