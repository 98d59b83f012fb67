// Stand-in for a GPUImage filter (not the real library, which needs OpenGL ES): this one takes no settings.
package unnamed;

public class BulgeDistortionFilter extends ImageFilter {
}
