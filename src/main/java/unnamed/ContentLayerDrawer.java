/*
 * A content item that draws itself onto a Canvas under a matrix and an int argument, and updates
 * its bounds into a RectF.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface ContentLayerDrawer extends ContentItem
{
   void drawLayer(final Canvas p0, final Matrix p1, final int p2);

   void updateBounds(final RectF p0, final Matrix p1, final boolean p2);
}
