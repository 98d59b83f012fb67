/*
 * A Callable that looks up a cached JSON ad configuration by the source's slot name and ad unit
 * id. It returns the configuration as a JsonConfigResult string, or null when the feature flag is
 * off or nothing matches.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class CachedJsonCallable implements Callable
{
   public final JsonConfigSource source;

   public CachedJsonCallable(final JsonConfigSource source)
   {
      this.source = source;
   }

   @Override
   public final Object call()
   {
      final JsonConfigSource source = this.source;
      JSONObject config = null;
      if (source == null)
         throw null;
      // When the cached-config flag is off, the whole lookup is skipped and the result is null.
      if (AdClientState.instance.flagStore.get(FeatureFlags.CACHED_AD_CONFIG_ENABLED))
      {
         final JsonConfigCache cache = source.cache;
         final String uuid = source.requestInfo.adUnitId;
         final String slotName = source.slotName;
         if (cache == null)
            throw null;
         // The flag is checked again here, and a null ad unit id or slot name skips the lookup.
         if (AdClientState.instance.flagStore.get(FeatureFlags.CACHED_AD_CONFIG_ENABLED) && uuid != null && slotName != null)
         {
            // The cache is loaded lazily on first use, and later calls reuse the loaded entries.
            if (!cache.loaded)
               cache.load();
            final Map<String, JSONObject> map = cache.entries.get(slotName);
            if (map != null)
            {
               config = map.get(uuid);
               if (config == null)
               {
                  // Without a direct entry for the id, the lookup tries a key resolved from
                  // cache.aliases within the same slot map.
                  final String alias = Preconditions.resolveKey(cache.aliases, uuid, slotName);
                  if (alias != null)
                     config = map.get(alias);
                  else
                     config = null;
               }
            } else
            {
               config = null;
            }
         } else
         {
            config = null;
         }
         // The JSON object is serialized back to a string for the result.
         if (config != null)
            return new JsonConfigResult(config.toString());
      }
      return null;
   }
}
