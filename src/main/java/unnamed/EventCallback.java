/*
 * A single-method callback that receives a CallbackEvent.
 */
package unnamed;

public interface EventCallback
{
   void onEvent(CallbackEvent event);
}
