/*
 * Base class for stickers placed with a Matrix. Subclasses supply the size, the drawing and the
 * drawable, while this class maps the local centre and corners through matrix into canvas
 * coordinates. matrix starts null and nothing here assigns it, so it must be set before
 * getMappedCenter or getTransformedCorners is called.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

public abstract class Sticker
{
   public Matrix matrix;
   /**
    * Nine slots, the size Matrix.getValues fills; nothing in this class writes to it.
    */
   public float[] matrixValues;
   /**
    * Within this class, the flip flags are read only by getTransformedCorners.
    */
   public boolean flipHorizontal;
   public boolean flipVertical;

   public Sticker()
   {
      matrixValues = new float[9];
   }

   public abstract void draw(final Canvas p0);

   public abstract Drawable getDrawable();

   public abstract int getHeight();

   public PointF getCenter()
   {
      // Integer division happens before the float conversion, so a width of 101 gives 50, not
      // 50.5.
      return new PointF(getWidth() / 2, getHeight() / 2);
   }

   public PointF getMappedCenter()
   {
      final PointF center = getCenter();
      final float[] array = {
         center.x, center.y
      };
      final float[] array2 = new float[2];
      // Maps the local center through matrix. matrix must be set before this is called.
      matrix.mapPoints(array2, array);
      return new PointF(array2[0], array2[1]);
   }

   public abstract int getWidth();

   /**
    * Returns four corners as x,y pairs in eight floats. Each flip swaps which source corner fills
    * each slot: with flipHorizontal alone, slot 0 is (width, 0).
    */
   public float[] getTransformedCorners()
   {
      final float[] array = new float[8];
      float[] src = null;
      if (!flipHorizontal)
      {
         if (!flipVertical)
         {
            src = new float[] {
               0.0f, 0.0f, getWidth(), 0.0f, 0.0f, getHeight(), getWidth(), getHeight()
            };
         } else
         {
            src = new float[] {
               0.0f, getHeight(), getWidth(), getHeight(), 0.0f, 0.0f, getWidth(), 0.0f
            };
         }
      } else if (!flipVertical)
      {
         src = new float[] {
            getWidth(), 0.0f, 0.0f, 0.0f, getWidth(), getHeight(), 0.0f, getHeight()
         };
      } else
      {
         src = new float[] {
            getWidth(), getHeight(), 0.0f, getHeight(), getWidth(), 0.0f, 0.0f, 0.0f
         };
      }
      // Without flips the slots hold top-left, top-right, bottom-left, bottom-right. A vertical
      // flip swaps the top and bottom pairs; with both flags set, slot 0 is (width, height).
      matrix.mapPoints(array, src);
      return array;
   }
}
