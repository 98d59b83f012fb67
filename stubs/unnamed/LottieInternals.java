// Stand-in for Lottie internals that ShapeKeyframeInterpolator and ContentLayerDrawer name (not the real library): only what those files use.
package unnamed;

import android.graphics.PointF;
import android.util.Log;
import java.util.ArrayList;
import java.util.List;

interface ContentItem {}

abstract class KeyframeAnimationBase {
    KeyframeAnimationBase(List keyframes) {}
    abstract Object interpolate(KeyframeData keyframe, float fraction);
}

class KeyframeData { Object startValue, endValue; }

class ShapePath {
    PointF initialPoint;
    boolean closed;
    final List<CurveSegment> curves = new ArrayList<>();
}

class CurveSegment { final PointF controlPoint1 = new PointF(), controlPoint2 = new PointF(), vertex = new PointF(); }

class MathUtil {
    static final PointF tempPoint = new PointF();
    static float lerp(float a, float b, float fraction) { return a + fraction * (b - a); }
}

class Logger {
    /**
     * Logs every call under the tag "Logger"; Lottie's default logger warns only once for each
     * distinct message.
     */
    static void warning(String message) { Log.w("Logger", message); }
}
