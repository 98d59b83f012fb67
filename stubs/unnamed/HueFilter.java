// Stand-in for a GPUImage filter (not the real library, which needs OpenGL ES): keeps the values it is built with.
package unnamed;

public class HueFilter extends ImageFilter {
    public HueFilter(float hue) {
        super(hue);
    }
}
