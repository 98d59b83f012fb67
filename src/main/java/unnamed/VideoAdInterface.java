/*
 * A binder interface for ad media content that exposes the aspect ratio, current time, duration,
 * image, video controller and video presence, and takes a media content callback.
 */
package unnamed;

import android.os.IInterface;

public interface VideoAdInterface extends IInterface
{
   float getAspectRatio();

   float getCurrentTime();

   float getDuration();

   WrappedObject getImage();

   VideoControllerProxy getVideoController();

   boolean hasVideoContent();

   void setCallback(final MediaContentCallback p0);

   void setImage(final WrappedObject p0);
}
