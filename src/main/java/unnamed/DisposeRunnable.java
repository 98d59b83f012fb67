/*
 * Cancels the owner's task, read when run is called; a null task makes run do nothing.
 */
package unnamed;

public final class DisposeRunnable implements Runnable {
    public final Owner owner;

    public DisposeRunnable(Owner task) {
        this.owner = task;
    }

    @Override
    public final void run() {
        Task t = this.owner.task;
        if (t != null) {
            t.cancel();
        }
    }
}
