// Stand-in for GPUImage's base filter (not the real library, which needs OpenGL ES): keeps its values and queued work.
package unnamed;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class ImageFilter {
    /** The arguments the filter was built with, in order. */
    public final Object[] values;
    /** Uniform values by location, as the shader would receive them. */
    public final Map<Integer, Object> uniforms = new HashMap<>();
    public final LinkedList<Runnable> drawQueue = new LinkedList<>();

    public ImageFilter(Object... values) {
        this.values = values;
    }

    public void setFloat(int location, float value) {
        // Stored at once; GPUImage's setFloat queues the uniform write for the next draw.
        uniforms.put(location, value);
    }

    /** Queues work for the next draw of this filter. */
    public void runOnDraw(Runnable task) {
        drawQueue.add(task);
    }

    /** The draw: runs the queued work. */
    public void runPendingOnDraw() {
        while (!drawQueue.isEmpty()) {
            drawQueue.removeFirst().run();
        }
    }
}
