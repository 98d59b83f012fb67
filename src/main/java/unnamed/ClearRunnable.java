/*
 * Runs the owner's task, read when run is called, through execute; a null task makes run do
 * nothing.
 */
package unnamed;

public final class ClearRunnable implements Runnable {
    public final Owner owner;

    public ClearRunnable(Owner task) {
        this.owner = task;
    }

    @Override
    public final void run() {
        Task task = this.owner.task;
        if (task != null) {
            task.execute();
        }
    }
}
