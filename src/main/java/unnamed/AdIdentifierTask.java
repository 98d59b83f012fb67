/*
 * A reflection task that invokes a static no-argument method and wraps its String result in an
 * IdentifierPair. It then writes both parts of the pair into the shared ClientSignals builder and
 * sets a presence bit for each part.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class AdIdentifierTask extends ReflectionTask
{
   public AdIdentifierTask(final TaskContext context, final String className, final String methodName, final ClientSignals.Builder signalsBuilder, final int index)
   {
      super(context, className, methodName, signalsBuilder, index, 51);
   }

   @Override
   public final void collect() throws IllegalAccessException, InvocationTargetException
   {
      // Holding the builder's lock keeps both field writes together when other tasks share the
      // same builder.
      synchronized (builder)
      {
         // The invoked method must be static and return a String, because any other return type
         // fails the cast with a ClassCastException.
         final IdentifierPair pair = new IdentifierPair((String) method.invoke(null, new Object[0]));
         // Copy the message before mutating a built instance.
         if (builder.isBuilt)
         {
            builder.copyOnWrite();
            builder.isBuilt = false;
         }
         final ClientSignals firstMessage = (ClientSignals) builder.instance;
         // Bit 0x1000 marks the first identifier as present, and bit 0x2000 below does the same
         // for the second.
         firstMessage.presenceBits |= 0x1000;
         firstMessage.identifierFirst = pair.first;
         if (builder.isBuilt)
         {
            builder.copyOnWrite();
            builder.isBuilt = false;
         }
         final ClientSignals secondMessage = (ClientSignals) builder.instance;
         secondMessage.presenceBits |= 0x2000;
         secondMessage.identifierSecond = pair.second;
      }
   }
}
