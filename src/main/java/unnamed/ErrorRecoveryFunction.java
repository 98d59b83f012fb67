/*
 * A future transform for failures: it records the throwable in the result sink and then yields an
 * already-completed future holding null.
 */
package unnamed;

public final class ErrorRecoveryFunction implements FutureTransform
{
   public final ResultSink resultHandler;

   public ErrorRecoveryFunction(final ResultSink resultHandler)
   {
      this.resultHandler = resultHandler;
   }

   @Override
   public final ListenableFuture apply(final Object o)
   {
      // The input must be a Throwable.
      final Throwable t = (Throwable) o;
      resultHandler.setFailure(t);
      return FutureUtil.immediateValue(null);
   }
}
