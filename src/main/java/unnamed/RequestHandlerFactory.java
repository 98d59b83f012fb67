/*
 * A provider that builds a RequestHandler from the provided context and settings, the config value
 * read from those settings, and the ad unit id of the provided request info.
 */
package unnamed;

public final class RequestHandlerFactory implements Provider
{
   public final Provider<AdContext> contextProvider;
   public final Provider<AdSettings> settingsProvider;
   public final Provider<AdRequestInfo> infoProvider;

   public RequestHandlerFactory(final Provider<AdContext> contextProvider, final Provider<AdSettings> settingsProvider, final Provider<AdRequestInfo> infoProvider)
   {
      this.contextProvider = contextProvider;
      this.settingsProvider = settingsProvider;
      this.infoProvider = infoProvider;
   }

   @Override
   public final Object get()
   {
      final AdContext context = contextProvider.get();
      final AdSettings settings = settingsProvider.get();
      final String uuid = infoProvider.get().adUnitId;
      // settings.config.read() runs on every get, so each handler receives the value that is
      // current when it is created.
      final RequestHandler handler = new RequestHandler(context, settings, settings.config.read(), uuid);
      // This check always passes, because a constructor call never yields null.
      Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable @Provides method");
      return handler;
   }
}
