/*
 * A provider that wraps the AdRequestInfo from its source in a new RequestInfoWrapper on every
 * get.
 */
package unnamed;

public final class WrapperFactory implements Provider
{
   public final Provider<AdRequestInfo> source;

   public WrapperFactory(final Provider<AdRequestInfo> source)
   {
      this.source = source;
   }

   @Override
   public final Object get()
   {
      final AdRequestInfo item = source.get();
      return new RequestInfoWrapper(item);
   }
}
