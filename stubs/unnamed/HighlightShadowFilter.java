// Stand-in for a GPUImage filter (not the real library, which needs OpenGL ES): keeps the values it is built with.
package unnamed;

public class HighlightShadowFilter extends ImageFilter {
    public HighlightShadowFilter(float shadows, float highlights) {
        super(shadows, highlights);
    }
}
