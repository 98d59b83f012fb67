// Stand-in for GPUImage's set-filter task (not the real library): makes the filter the renderer's and draws it once.
package unnamed;

public class FilterApplyTask implements Runnable {
    public final FilterRenderer renderer;
    public final ImageFilter filter;

    public FilterApplyTask(FilterRenderer renderer, ImageFilter filter) {
        this.renderer = renderer;
        this.filter = filter;
    }

    @Override
    public void run() {
        renderer.filter = filter;
        filter.runPendingOnDraw();
    }
}
