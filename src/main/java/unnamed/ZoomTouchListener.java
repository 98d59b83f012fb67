/*
 * Attaching this changes nothing compared with having no listener: returning false lets the view's
 * own onTouchEvent run for every event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * The touch listener of the blur screen's zoom mode. It consumes nothing, so DrawingView's own
 * onTouchEvent (pinch to zoom and pan while zoomEnabled is set) handles every touch.
 */
public class ZoomTouchListener implements View.OnTouchListener {

    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
