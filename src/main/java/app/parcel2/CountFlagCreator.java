/*
 * Rebuilds a CountFlagParcel from a Parcel by reading an object header and then tagged field
 * entries until the parcel position reaches the value that header read returned.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;
import app.safeparcel.ParcelFieldReader;

public final class CountFlagCreator implements Parcelable.Creator<CountFlagParcel> {
	@Override public final CountFlagParcel createFromParcel(Parcel in) {
		int start = ParcelFieldReader.readObjectHeader(in);
		int count = 0;
		boolean enabled = false;
		while(in.dataPosition()<start) {
			int header = in.readInt();
			// The low 16 bits of each header pick the field, with 1 for count and 2 for enabled;
			// other ids are skipped, and absent fields stay 0 and false.
			switch((char)header) {
				case 1:
					count = ParcelFieldReader.readInt(in, header);
					break;
				case 2:
					enabled = ParcelFieldReader.readBoolean(in, header);
					break;
				default:
					ParcelFieldReader.skipUnknownField(in, header);
			}
		}
		ParcelFieldReader.finishObjectHeader(in, start);
		return new CountFlagParcel(count, enabled);
	}

	@Override public final CountFlagParcel[] newArray(int size) { return new CountFlagParcel[size]; }
}
