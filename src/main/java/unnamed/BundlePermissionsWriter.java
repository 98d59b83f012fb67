/*
 * Writes the held permission list into a Bundle under the android_permissions key.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public final class BundlePermissionsWriter implements BundleWriter
{
   public final ArrayList permissions;

   public BundlePermissionsWriter(final ArrayList permissions)
   {
      this.permissions = permissions;
   }

   @Override
   public final void writeTo(final Object o)
   {
      // The argument must be a Bundle, because any other type fails the cast.
      final ArrayList permissions = this.permissions;
      ((Bundle) o).putStringArrayList("android_permissions", permissions);
   }
}
