/*
 * Completes an item-remove animation. On end it detaches its listener, resets the view's alpha,
 * reports the removal to the ItemAnimator and drops the holder from removeAnimations. It then lets
 * the owner dispatch the overall finish if nothing else is running.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public class ViewRemoveAnimatorListener extends AnimatorListenerAdapter
{
   public final ItemAnimator owner;
   public final RecyclerView.ViewHolder viewHolder;
   public final ViewPropertyAnimator animator;
   public final View itemView;

   public ViewRemoveAnimatorListener(final ItemAnimator owner, final RecyclerView.ViewHolder viewHolder, final ViewPropertyAnimator animator, final View itemView)
   {
      this.owner = owner;
      this.viewHolder = viewHolder;
      this.animator = animator;
      this.itemView = itemView;
   }

   @Override
   public void onAnimationEnd(final Animator animator)
   {
      // Detaching first stops this animator from calling back into this listener if it is reused.
      this.animator.setListener(null);
      // Alpha is restored to 1 so the recycled view is not left transparent.
      itemView.setAlpha(1);
      owner.dispatchRemoveFinished(viewHolder);
      owner.removeAnimations.remove(viewHolder);
      owner.dispatchFinishedWhenDone();
   }

   @Override
   public void onAnimationStart(final Animator animator)
   {
      // A null owner throws a NullPointerException at the start of the animation.
      if (owner == null)
         throw null;
   }
}
