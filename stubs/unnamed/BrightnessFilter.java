// Stand-in for a GPUImage filter (not the real library, which needs OpenGL ES): keeps the values it is built with.
package unnamed;

public class BrightnessFilter extends ImageFilter {
    public BrightnessFilter(float brightness) {
        super(brightness);
    }
}
