/*
 * A listener for a task's start, its stop and the delivery of its TaskResult.
 */
package unnamed;

public interface TaskListener
{
   void onResult(TaskResult result);

   void onStart();

   void onStop();
}
