// Stand-in for GPUImage's filter group (not the real library, which needs OpenGL ES): keeps the filters it chains.
package unnamed;

import java.util.List;

public class ChainFilter extends ImageFilter {
    public final List<ImageFilter> filters;

    public ChainFilter(List<ImageFilter> filters) {
        this.filters = filters;
    }
}
