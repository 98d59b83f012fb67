/*
 * Exposes four boolean state queries: enabled, ready, loading and closed.
 */
package unnamed;

public interface BooleanStateProvider
{
   boolean isEnabled();

   boolean isReady();

   boolean isLoading();

   boolean isClosed();
}
