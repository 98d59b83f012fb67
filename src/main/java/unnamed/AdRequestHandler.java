/*
 * A load listener for ad responses. When the settings-report feature flag is on, it reports the
 * current settings snapshot with the ad unit id, and it then signals completion through the done
 * callback. Requests are ignored.
 */
package unnamed;

import android.content.Context;

public final class AdRequestHandler implements AdLoadListener
{
   public final Context context;
   public final AdRequestInfo adInfo;
   public final SignalCollector signalCollector;
   public final AdSettingsSource settings;
   public final DoneCallback doneCallback;

   public AdRequestHandler(final Context context, final AdRequestInfo adInfo, final SignalCollector signalCollector, final AdSettingsSource settings, final DoneCallback doneCallback)
   {
      this.context = context;
      this.adInfo = adInfo;
      this.signalCollector = signalCollector;
      this.settings = settings;
      this.doneCallback = doneCallback;
   }

   @Override
   public final void onResponse(final AdResponse response)
   {
      if (AdClientState.instance.flagStore.get(FeatureFlags.SETTINGS_REPORT_ENABLED))
      {
         final AdSettingsSnapshot snapshot = settings.current();
         final String uuid = adInfo.adUnitId;
         final SettingsReporter reporter = AdServices.instance.settingsReporter;
         final Context context = this.context;
         final SignalCollector signalCollector = this.signalCollector;
         String settingsId = null;
         // A missing reporter aborts with a NullPointerException before doneCallback runs, so
         // completion is never signalled on that path.
         if (reporter == null)
            throw null;
         // A null snapshot is still reported, and its settings id is passed as null.
         if (snapshot != null)
            settingsId = snapshot.settingsId;
         reporter.report(context, signalCollector, false, snapshot, settingsId, uuid, null);
      }
      doneCallback.onDone();
   }

   @Override
   public final void onRequest(final AdRequestConfig config)
   {
   }
}
