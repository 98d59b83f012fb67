/*
 * Parcels a pair of ints, given directly or taken from an IntPair, as one safe-parcel object in
 * which first is field 1 and second is field 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntPairParcelable extends ParcelableBase {
    public static final Parcelable.Creator<IntPairParcelable> CREATOR = new IntPairParcelableCreator();
    public final int first;
    public final int second;
    public IntPairParcelable(IntPair intPair) {
        this(intPair.first, intPair.second);
    }

    public IntPairParcelable(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int beginOffset = SafeParcelUtils.Writer.beginObject(dest);
        SafeParcelUtils.Writer.writeInt(dest, 1, first);
        SafeParcelUtils.Writer.writeInt(dest, 2, second);
        // endObject needs the offset that beginObject returned so it can close this object's
        // header.
        SafeParcelUtils.Writer.endObject(dest, beginOffset);
    }
}
