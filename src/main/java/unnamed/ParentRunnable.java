/*
 * A Runnable that calls onAdEvent on the listener of the parent's owner, and throws if any link in
 * that chain is null.
 */
package unnamed;

public final class ParentRunnable implements Runnable
{
   public final AdEventSource parent;

   public ParentRunnable(final AdEventSource parent)
   {
      this.parent = parent;
   }

   @Override
   public final void run()
   {
      parent.owner.listener.onAdEvent();
   }
}
