/*
 * A Parcelable that pairs a string tag with a Bundle of extras, writing them as fields 1 and 2
 * inside an object header. CREATOR supplies the reading side.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStringBundle extends ParcelableBase
{
   public static final Parcelable.Creator<ParcelableStringBundle> CREATOR;
   public final String tag;
   public final Bundle extras;

   public ParcelableStringBundle(final String tag, final Bundle extras)
   {
      this.tag = tag;
      this.extras = extras;
   }

   @Override
   public final void writeToParcel(final Parcel parcel, final int flags)
   {
      // The value returned here must be handed to finishObjectHeader after both fields are
      // written.
      final int header = CompatHelpers.ParcelWriter.beginObjectHeader(parcel);
      CompatHelpers.ParcelWriter.writeString(parcel, 1, tag, false);
      CompatHelpers.ParcelWriter.writeBundle(parcel, 2, extras, false);
      CompatHelpers.ParcelWriter.finishObjectHeader(parcel, header);
   }

   static
   {
      CREATOR = new ParcelableStringBundleCreator();
   }
}
