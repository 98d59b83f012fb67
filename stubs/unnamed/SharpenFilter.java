// Stand-in for a GPUImage filter (not the real library, which needs OpenGL ES): keeps its sharpness and uniform location.
package unnamed;

public class SharpenFilter extends ImageFilter {
    /**
     * Setting this uploads nothing; GPUImage's setSharpness also sends the value to the shader.
     */
    public float sharpness;
    public int sharpnessLocation;
}
