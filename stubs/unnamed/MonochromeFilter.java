// Stand-in for a GPUImage filter (not the real library, which needs OpenGL ES): keeps the values it is built with.
package unnamed;

public class MonochromeFilter extends ImageFilter {
    public MonochromeFilter(float intensity, float[] color) {
        super(intensity, color);
    }
}
