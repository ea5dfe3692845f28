/*
 * Immutable count and flag pair that writes itself to a Parcel as two tagged fields, which
 * CountFlagCreator reads back into a new instance.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcelutil.ParcelFieldWriter;
import app.safeparcel.ParcelableBase;

public final class CountFlagParcel extends ParcelableBase {
	public final int count;
	public final boolean enabled;
	public CountFlagParcel(int count, boolean enabled)
	{
		this.count = count;
		this.enabled = enabled;
	}
	public static final Parcelable.Creator<CountFlagParcel> CREATOR = new CountFlagCreator();
	@Override public final void writeToParcel(Parcel dest, int flags) {
		// 20293 is the object header id.
		int start = ParcelFieldWriter.beginObjectHeader(dest, 20293);
		// Each field gets a header with its id and a size of 4; for count 5 and enabled true,
		// field 1 carries 5 and field 2 carries 1, matching the reader's cases.
		ParcelFieldWriter.writeHeader(dest, 1, 4);
		dest.writeInt(this.count);
		ParcelFieldWriter.writeHeader(dest, 2, 4);
		dest.writeInt(this.enabled?1:0);
		ParcelFieldWriter.finishObjectHeader(dest, start);
	}
}
