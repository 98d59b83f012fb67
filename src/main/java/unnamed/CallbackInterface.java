/*
 * A binder interface with a string message callback and a no-argument event callback.
 */
package unnamed;

import android.os.IInterface;

public interface CallbackInterface extends IInterface
{
   void onMessage(final String message);

   void onEvent();
}
