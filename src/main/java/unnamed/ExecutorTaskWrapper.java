/*
 * A presenter with no view, configurations or video controller. When started, it submits its
 * action to the executor wrapped in a PresenterTask. Attach and destroy do nothing, and getStatus
 * always returns 0.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ExecutorTaskWrapper extends AdViewPresenter
{
   public final AdCallback callback;
   public final Runnable action;
   public final Executor executor;

   public ExecutorTaskWrapper(final PresenterContext presenterContext, final AdCallback callback, final Runnable action, final Executor executor)
   {
      super(presenterContext);
      this.callback = callback;
      this.action = action;
      this.executor = executor;
   }

   @Override
   public final void attach(final ViewGroup viewGroup, final AdSizeInfo adSizeInfo)
   {
   }

   @Override
   public final VideoControllerProxy getVideoController()
   {
      // Returns null, as do the view and configuration getters, so callers must handle the absence
      // of each.
      return null;
   }

   @Override
   public final AdConfiguration getPrimaryConfiguration()
   {
      return null;
   }

   @Override
   public final View getView()
   {
      return null;
   }

   @Override
   public final AdConfiguration getSecondaryConfiguration()
   {
      return null;
   }

   @Override
   public final void start()
   {
      // Each start call builds a fresh reference, holder and PresenterTask, so calling start twice
      // submits two separate tasks to the executor.
      final AtomicReference<Runnable> reference = new AtomicReference<>(action);
      final RunnableHolder holder = new RunnableHolder(reference);
      executor.execute(new PresenterTask(this, holder));
   }

   @Override
   public final int getStatus()
   {
      return 0;
   }

   @Override
   public final void destroy()
   {
   }
}
