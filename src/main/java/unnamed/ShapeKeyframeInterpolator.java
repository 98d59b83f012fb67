/*
 * Interpolates between two shape keyframes. It blends the start and end shapes point by point into
 * a reused ShapePath, then rebuilds a reused Path from that shape with straight or cubic segments.
 * Both tempCurve and path belong to the instance and are overwritten on every call, so a returned
 * Path stays valid only until the next interpolate call, and concurrent calls would share them.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

public class ShapeKeyframeInterpolator extends KeyframeAnimationBase
{
   public final ShapePath tempCurve;
   public final Path path;

   public ShapeKeyframeInterpolator(final List list)
   {
      super(list);
      tempCurve = new ShapePath();
      path = new Path();
   }

   @Override
   public Object interpolate(final KeyframeData keyframe, final float fraction)
   {
      final ShapePath startShape = (ShapePath) keyframe.startValue;
      final ShapePath endShape = (ShapePath) keyframe.endValue;
      final ShapePath tempCurve = this.tempCurve;
      // The scratch shape gets its start point lazily and then reuses it on later calls.
      if (tempCurve.initialPoint == null)
         tempCurve.initialPoint = new PointF();
      // The result is closed if either keyframe shape is closed.
      tempCurve.closed = (startShape.closed || endShape.closed);
      // Mismatched curve counts only log a warning, and the extra curves of the longer shape are
      // ignored.
      if (startShape.curves.size() != endShape.curves.size())
         Logger.warning("Curves must have the same number of control points. Shape 1: " + startShape.curves.size() + "\tShape 2: " + endShape.curves.size());
      final int min = Math.min(startShape.curves.size(), endShape.curves.size());
      // The scratch curve list is grown or trimmed to exactly min entries while existing
      // CurveSegment objects are reused. For example, 5 cached segments with a min of 3 removes
      // the last two, and 1 cached with a min of 3 adds two.
      if (tempCurve.curves.size() < min)
      {
         for (int i = tempCurve.curves.size(); i < min; ++i)
            tempCurve.curves.add(new CurveSegment());
      } else if (tempCurve.curves.size() > min)
      {
         for (int j = tempCurve.curves.size() - 1; j >= min; --j)
            tempCurve.curves.remove(tempCurve.curves.size() - 1);
      }
      final PointF startPoint = startShape.initialPoint;
      final PointF endPoint = endShape.initialPoint;
      // The start point is blended by fraction like every other point, through MathUtil.lerp per
      // coordinate.
      final float x = MathUtil.lerp(startPoint.x, endPoint.x, fraction);
      final float y = MathUtil.lerp(startPoint.y, endPoint.y, fraction);
      if (tempCurve.initialPoint == null)
         tempCurve.initialPoint = new PointF();
      tempCurve.initialPoint.set(x, y);
      // Both control points and the vertex of each segment are blended with the same fraction, and
      // the loop order does not matter because each index is independent.
      for (int k = tempCurve.curves.size() - 1; k >= 0; --k)
      {
         final CurveSegment startCurve = startShape.curves.get(k);
         final CurveSegment endCurve = endShape.curves.get(k);
         final PointF startControl1 = startCurve.controlPoint1;
         final PointF startControl2 = startCurve.controlPoint2;
         final PointF startVertex = startCurve.vertex;
         final PointF endControl1 = endCurve.controlPoint1;
         final PointF endControl2 = endCurve.controlPoint2;
         final PointF endVertex = endCurve.vertex;
         final CurveSegment target1 = tempCurve.curves.get(k);
         target1.controlPoint1.set(MathUtil.lerp(startControl1.x, endControl1.x, fraction), MathUtil.lerp(startControl1.y, endControl1.y, fraction));
         final CurveSegment target2 = tempCurve.curves.get(k);
         target2.controlPoint2.set(MathUtil.lerp(startControl2.x, endControl2.x, fraction), MathUtil.lerp(startControl2.y, endControl2.y, fraction));
         final CurveSegment target3 = tempCurve.curves.get(k);
         target3.vertex.set(MathUtil.lerp(startVertex.x, endVertex.x, fraction), MathUtil.lerp(startVertex.y, endVertex.y, fraction));
      }
      final ShapePath shape = tempCurve;
      final Path path = this.path;
      // The reused Path is cleared before it is rebuilt.
      path.reset();
      final PointF initialPoint = shape.initialPoint;
      path.moveTo(initialPoint.x, initialPoint.y);
      // MathUtil.tempPoint is a static point that tracks the previous vertex, starting at the
      // initial point, and other users of it share the same object.
      MathUtil.tempPoint.set(initialPoint.x, initialPoint.y);
      for (int l = 0; l < shape.curves.size(); ++l)
      {
         final CurveSegment curve = shape.curves.get(l);
         final PointF control1 = curve.controlPoint1;
         final PointF control2 = curve.controlPoint2;
         final PointF vertex = curve.vertex;
         // A segment is drawn as a straight line when its first control point equals the previous
         // vertex and its second equals its own vertex, and otherwise as a cubic. For example,
         // with a previous point (0,0), controls (0,0) and (4,4) and a vertex (4,4), the result is
         // lineTo(4,4).
         if (control1.equals(MathUtil.tempPoint) && control2.equals(vertex))
         {
            path.lineTo(vertex.x, vertex.y);
         } else
         {
            path.cubicTo(control1.x, control1.y, control2.x, control2.y, vertex.x, vertex.y);
         }
         MathUtil.tempPoint.set(vertex.x, vertex.y);
      }
      // Closing adds a segment back to the initial point.
      if (shape.closed)
         path.close();
      return path;
   }
}
