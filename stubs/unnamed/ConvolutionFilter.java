// Stand-in for a GPUImage filter (not the real library, which needs OpenGL ES): keeps its 3x3 kernel and uniform location.
package unnamed;

public class ConvolutionFilter extends ImageFilter {
    /**
     * Null until set; GPUImage's filter starts with the identity kernel.
     */
    public float[] convolutionKernel;
    public int kernelLocation;
}
