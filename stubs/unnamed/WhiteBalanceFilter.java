// Stand-in for a GPUImage filter (not the real library, which needs OpenGL ES): keeps the values it is built with.
package unnamed;

public class WhiteBalanceFilter extends ImageFilter {
    public WhiteBalanceFilter(float temperature, float tint) {
        super(temperature, tint);
    }
}
