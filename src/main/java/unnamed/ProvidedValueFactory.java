/*
 * A provider that returns the module's AdRequestInfo.
 */
package unnamed;

public final class ProvidedValueFactory implements Provider
{
   public final AdRequestModule provider;

   public ProvidedValueFactory(final AdRequestModule provider)
   {
      this.provider = provider;
   }

   public static AdRequestInfo provideOrInfo(final AdRequestModule module)
   {
      final AdRequestInfo requestInfo = module.requestInfo;
      // A null requestInfo fails here with the provides-method message instead of reaching the
      // caller.
      Preconditions.checkNotNull(requestInfo, "Cannot return null from a non-@Nullable @Provides method");
      return requestInfo;
   }

   @Override
   public final Object get()
   {
      return provideOrInfo(provider);
   }
}
