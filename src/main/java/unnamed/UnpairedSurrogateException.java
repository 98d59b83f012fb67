/*
 * An IllegalArgumentException whose message names the index n of an unpaired surrogate, followed
 * by n2.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException
{
   public UnpairedSurrogateException(final int n, final int n2)
   {
      super("Unpaired surrogate at index " + n + " of " + n2);
   }
}
