// Stand-in for a GPUImage filter (not the real library, which needs OpenGL ES): keeps the values it is built with.
package unnamed;

import android.graphics.PointF;

public class VignetteFilter extends ImageFilter {
    public VignetteFilter(PointF center, float[] color, float start, float end) {
        super(center, color, start, end);
    }
}
