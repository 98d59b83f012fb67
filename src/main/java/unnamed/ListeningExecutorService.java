/*
 * ExecutorService whose submitListenable overloads return a ListenableFuture for a Runnable or a
 * Callable.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public interface ListeningExecutorService extends ExecutorService {
    public ListenableFuture<?> submitListenable(Runnable runnable);

    public <T> ListenableFuture<T> submitListenable(Callable<T> callable);
}
