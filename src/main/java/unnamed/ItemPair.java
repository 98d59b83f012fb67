/*
 * An immutable holder for a left and a right ItemValue, together with an ItemSpec for each side.
 */
package unnamed;

public class ItemPair
{
   public final ItemValue left;
   public final ItemValue right;
   public final ItemSpec leftSpec;
   public final ItemSpec rightSpec;

   public ItemPair(final ItemValue left, final ItemValue right, final ItemSpec leftSpec, final ItemSpec rightSpec)
   {
      this.left = left;
      this.right = right;
      this.leftSpec = leftSpec;
      this.rightSpec = rightSpec;
   }
}
