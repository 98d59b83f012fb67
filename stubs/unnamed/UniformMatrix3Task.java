// Stand-in for GPUImage's deferred 3x3 matrix upload (not the real library): stores the matrix at its location.
package unnamed;

public class UniformMatrix3Task implements Runnable {
    public final ImageFilter filter;
    public final int location;
    public final float[] matrix;

    public UniformMatrix3Task(ImageFilter filter, int location, float[] matrix) {
        this.filter = filter;
        this.location = location;
        this.matrix = matrix;
    }

    @Override
    public void run() {
        // GPUImage uploads the matrix with glUniformMatrix3fv here instead.
        filter.uniforms.put(location, matrix);
    }
}
