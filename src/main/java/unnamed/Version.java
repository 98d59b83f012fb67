/*
 * A version made of three components, each from 0 to 255, packed into one int code. That code
 * drives ordering, equality and hashing, and toString prints the three components joined by dots.
 */
package unnamed;

public final class Version implements Comparable
{
   public static final Version CURRENT;
   public final int major;
   public final int minor;
   public final int patch;
   public final int code;

   public Version(final int major, final int minor, final int patch)
   {
      super();
      this.major = major;
      this.minor = minor;
      this.patch = patch;
      // The fields are assigned before this check, but an out-of-range component still aborts
      // construction; for example, 1.256.0 throws.
      if (major < 0 || 255 < major || minor < 0 || 255 < minor || patch < 0 || 255 < patch)
      {
         final String message = "Version components are out of range: " + major + "." + minor + "." + patch;
         throw new IllegalArgumentException(message.toString());
      }
      // Packs one byte per component, so 1.3.50 gives 65536 + 768 + 50 = 66354.
      code = (major << 16) + (minor << 8) + patch;
   }

   public final int compareTo(final Object o)
   {
      final Version version = (Version) o;
      // The subtraction cannot overflow, because every code lies between 0 and 16777215.
      return code - version.code;
   }

   @Override
   public final boolean equals(final Object o)
   {
      if (this == o)
         return true;
      final Version version = o instanceof Version ? (Version) o : null;
      return version != null && code == version.code;
   }

   @Override
   public final int hashCode()
   {
      return code;
   }

   @Override
   public final String toString()
   {
      return major + "." + minor + "." + patch;
   }

   static
   {
      CURRENT = new Version(1, 3, 50);
   }
}
