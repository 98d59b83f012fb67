/*
 * A provider that wraps the executor service from its inner provider in a new ExecutorWrapper, so
 * each get yields a distinct wrapper.
 */
package unnamed;

public final class WrapperProvider implements Provider
{
   public final Provider<ListeningExecutorService> provider;

   public WrapperProvider(final Provider<ListeningExecutorService> provider)
   {
      this.provider = provider;
   }

   @Override
   public final Object get()
   {
      final ListeningExecutorService listeningExecutorService = provider.get();
      return new ExecutorWrapper(listeningExecutorService);
   }
}
