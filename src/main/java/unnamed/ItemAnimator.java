/*
 * Queues removals in animateRemove, starts their fades in runPendingAnimations, and tracks running
 * fades in removeAnimations. isRunning stays true while either list holds a holder, and
 * dispatchFinishedWhenDone reports the end only once both are empty. endAnimation and
 * endAnimations skip pending removals straight to full alpha and finished.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;

/**
 * List item animator: removed items fade out (finished by ViewRemoveAnimatorListener); added,
 * moved and changed items take their place at once.
 */
public class ItemAnimator extends SimpleItemAnimator {
    public final ArrayList<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> removeAnimations = new ArrayList<>();

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        pendingRemovals.add(holder);
        // Returning true asks RecyclerView to call runPendingAnimations later, and that call is
        // what starts the fade.
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        dispatchAddFinished(holder);
        // Returning false tells RecyclerView that no runPendingAnimations call is needed, because
        // the add is already reported finished.
        return false;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        dispatchMoveFinished(holder);
        return false;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        // The old holder is reported first. When the same holder stands for both sides, it is
        // reported only once, as the old item.
        dispatchChangeFinished(oldHolder, true);
        if (newHolder != null && newHolder != oldHolder) {
            dispatchChangeFinished(newHolder, false);
        }
        return false;
    }

    @Override
    public void runPendingAnimations() {
        for (RecyclerView.ViewHolder holder : pendingRemovals) {
            View view = holder.itemView;
            ViewPropertyAnimator animation = view.animate();
            // Added before the fade starts, so isRunning reports true from here until the holder
            // leaves removeAnimations.
            removeAnimations.add(holder);
            dispatchRemoveStarting(holder);
            animation.setDuration(getRemoveDuration()).alpha(0)
                    .setListener(new ViewRemoveAnimatorListener(this, holder, animation, view)).start();
        }
        // Cleared after the loop rather than inside it, so the list is not modified while it is
        // being iterated.
        pendingRemovals.clear();
    }

    /** Reports the end of all animations once no removal is pending or running. */
    public void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        // Cancelling a running fade ends it through ViewRemoveAnimatorListener.
        holder.itemView.animate().cancel();
        if (pendingRemovals.remove(holder)) {
            // A removal whose fade never started gets its alpha reset to 1 for later reuse of the
            // view, and is reported finished without animating.
            holder.itemView.setAlpha(1);
            dispatchRemoveFinished(holder);
        }
        dispatchFinishedWhenDone();
    }

    @Override
    public void endAnimations() {
        for (RecyclerView.ViewHolder holder : pendingRemovals) {
            holder.itemView.setAlpha(1);
            dispatchRemoveFinished(holder);
        }
        pendingRemovals.clear();
        // Iterates over a copy so removeAnimations can change while the fades are being cancelled.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(removeAnimations)) {
            holder.itemView.animate().cancel();
        }
        // Dispatched whether or not anything was running.
        dispatchAnimationsFinished();
    }

    @Override
    public boolean isRunning() {
        return !pendingRemovals.isEmpty() || !removeAnimations.isEmpty();
    }
}
