// Stand-in for a GPUImage filter (not the real library, which needs OpenGL ES): keeps the values it is built with.
package unnamed;

public class RgbFilter extends ImageFilter {
    public RgbFilter(float red, float green, float blue) {
        super(red, green, blue);
    }
}
