/*
 * A Runnable that forwards run to runDeferredCall on the owning CrossProcessFilter.
 */
package unnamed;

public class DeferredCallRunnable implements Runnable
{
   public final CrossProcessFilter owner;

   public DeferredCallRunnable(final CrossProcessFilter owner)
   {
      this.owner = owner;
   }

   @Override
   public void run()
   {
      owner.runDeferredCall();
   }
}
