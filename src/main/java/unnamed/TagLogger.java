/*
 * The base of a logger whose forClass picks a Dalvik or a console implementation by VM name,
 * tagged with the class's simple name.
 */
package unnamed;

public abstract class TagLogger
{
   public static TagLogger forClass(final Class<?> clazz)
   {
      // A JVM without the java.vm.name property would throw a NullPointerException here.
      if (System.getProperty("java.vm.name").equalsIgnoreCase("Dalvik"))
         return new DalvikTagLogger(clazz.getSimpleName());
      return new ConsoleTagLogger(clazz.getSimpleName());
   }

   public abstract void log(final String s);
}
