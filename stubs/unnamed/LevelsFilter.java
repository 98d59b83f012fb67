// Stand-in for a GPUImage filter (not the real library, which needs OpenGL ES): keeps the levels it is given.
package unnamed;

public class LevelsFilter extends ImageFilter {
    /** Input minimum, mid and maximum, output minimum and maximum. */
    public float[] levels;

    public void setMin(float min, float mid, float max, float minOut, float maxOut) {
        levels = new float[]{min, mid, max, minOut, maxOut};
    }
}
