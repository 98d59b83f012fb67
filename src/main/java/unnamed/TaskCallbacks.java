/*
 * Callbacks for completion, timeline data, playback errors, track groups and selections, state
 * changes, playback parameters and visibility changes.
 */
package unnamed;

public interface TaskCallbacks
{
   void onComplete();

   void onEventData(TimelineData timeline, Object o);

   void onFailure(PlaybackError error);

   void onRequest(TrackGroupData trackGroups, TrackSelectionData trackSelections);

   void onStateChanged(boolean p0, int p1);

   void onUpdate(PlaybackParams params);

   void onVisibilityChanged(boolean p0);
}
