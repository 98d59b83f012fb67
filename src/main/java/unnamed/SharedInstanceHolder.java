/*
 * Holds one SharedRegistry, created at class load, in a mutable static field.
 */
package unnamed;

public final class SharedInstanceHolder
{
   public static SharedRegistry instance;

   static
   {
      SharedInstanceHolder.instance = new SharedRegistry();
   }
}
