/*
 * A Butter Knife Unbinder whose unbind does nothing, shared through the single INSTANCE created at
 * class load.
 */
package unnamed;

import butterknife.Unbinder;

public final class NoOpUnbinder implements Unbinder
{
   public static final NoOpUnbinder INSTANCE;

   private NoOpUnbinder()
   {
   }

   @Override
   public void unbind()
   {
   }

   static
   {
      INSTANCE = new NoOpUnbinder();
   }
}
