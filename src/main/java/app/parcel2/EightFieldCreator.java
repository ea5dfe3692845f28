/*
 * Rebuilds an EightFieldParcel from a Parcel: it reads the object header, collects up to eight
 * tagged fields in any order, then passes them to the constructor in id order.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;
import app.safeparcel.ParcelFieldReader;

public final class EightFieldCreator implements Parcelable.Creator<EightFieldParcel> {
	@Override public final EightFieldParcel createFromParcel(Parcel in) {
		int start = ParcelFieldReader.readObjectHeader(in);
		int rowCount = 0;
		int compareUnits = 0;
		int listCount = 0;
		int emptyValues = 0;
		int duration = 0;
		int lifecycle = 0;
		boolean badgeEnabled = false;
		String detail = null;
		// Reads entries until the parcel position reaches the value returned by readObjectHeader;
		// each entry begins with an int header.
		while(in.dataPosition()<start) {
			int header = in.readInt();
			// The low 16 bits select the field: ids 1 to 6 are ints, 7 is a boolean and 8 a
			// string; an id such as 9 is skipped, missing fields keep 0, false or null, and a
			// repeated id keeps its last value.
			switch((char)header) {
				case 1:
					rowCount = ParcelFieldReader.readInt(in, header);
					break;
				case 2:
					compareUnits = ParcelFieldReader.readInt(in, header);
					break;
				case 3:
					listCount = ParcelFieldReader.readInt(in, header);
					break;
				case 4:
					emptyValues = ParcelFieldReader.readInt(in, header);
					break;
				case 5:
					duration = ParcelFieldReader.readInt(in, header);
					break;
				case 6:
					lifecycle = ParcelFieldReader.readInt(in, header);
					break;
				case 7:
					badgeEnabled = ParcelFieldReader.readBoolean(in, header);
					break;
				case 8:
					detail = ParcelFieldReader.readString(in, header);
					break;
				default:
					ParcelFieldReader.skipUnknownField(in, header);
			}
		}
		// Runs once after the loop, with the same start value the header read gave.
		ParcelFieldReader.finishObjectHeader(in, start);
		return new EightFieldParcel(rowCount, compareUnits, listCount, emptyValues, duration, lifecycle, badgeEnabled, detail);
	}

	@Override public final EightFieldParcel[] newArray(int size) { return new EightFieldParcel[size]; }
}
