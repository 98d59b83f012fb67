/*
 * When a view becomes available, asks the factory's view factory to build a result from the stored
 * request info, size spec, that view and the view handler, then passes it straight to the
 * listener. Start and stop notifications do nothing, so all the work happens in onViewAvailable.
 */
package unnamed;

import android.view.View;

public final class ViewClickHandler implements ViewEventListener {
    public final ViewComponentFactory factory;
    public final ViewResultListener listener;
    public final RequestInfo requestInfo;
    public final SizeSpec adSize;
    public final ViewHandler viewHandler;

    public ViewClickHandler(ViewComponentFactory factory, ViewResultListener listener, RequestInfo requestInfo, SizeSpec adSize, ViewHandler viewHandler) {
        this.factory = factory;
        this.listener = listener;
        this.requestInfo = requestInfo;
        this.adSize = adSize;
        this.viewHandler = viewHandler;
    }

    @Override
    public final void onViewAvailable(View v) {
        listener.onResult(factory.viewFactory.create(requestInfo, adSize, v, viewHandler));
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onStop() {

    }
}
