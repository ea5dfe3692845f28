/*
 * Rebuilds a SevenFieldParcel from a Parcel: five tagged string fields plus two nested
 * EightFieldParcel objects, read between an object header and its matching finish call.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;
import app.safeparcel.ParcelFieldReader;

public final class SevenFieldCreator implements Parcelable.Creator<SevenFieldParcel> {
	@Override public final SevenFieldParcel createFromParcel(Parcel in) {
		int start = ParcelFieldReader.readObjectHeader(in);
		String value = null;
		String headerHtml = null;
		String footerHtml = null;
		String marker = null;
		String payload = null;
		EightFieldParcel props = null;
		EightFieldParcel nestedRow = null;
		// Entries are read until the parcel position reaches the value readObjectHeader returned.
		while(in.dataPosition()<start) {
			int header = in.readInt();
			// The low 16 bits of the header pick the field; ids 1 to 5 are strings, other unknown
			// ids are skipped, and any field not present stays null.
			switch((char)header) {
				case 1:
					value = ParcelFieldReader.readString(in, header);
					break;
				case 2:
					headerHtml = ParcelFieldReader.readString(in, header);
					break;
				case 3:
					footerHtml = ParcelFieldReader.readString(in, header);
					break;
				case 4:
					marker = ParcelFieldReader.readString(in, header);
					break;
				case 5:
					payload = ParcelFieldReader.readString(in, header);
					break;
				case 6:
					// Nested objects are decoded through EightFieldParcel.CREATOR, so fields 6 and
					// 7 follow the same tagged layout as EightFieldCreator reads.
					props = ParcelFieldReader.readParcelable(in, header, EightFieldParcel.CREATOR);
					break;
				case 7:
					nestedRow = ParcelFieldReader.readParcelable(in, header, EightFieldParcel.CREATOR);
					break;
				default:
					ParcelFieldReader.skipUnknownField(in, header);
			}
		}
		// Runs once after the loop, with the same start value.
		ParcelFieldReader.finishObjectHeader(in, start);
		return new SevenFieldParcel(value, headerHtml, footerHtml, marker, payload, props, nestedRow);
	}

	@Override public final SevenFieldParcel[] newArray(int size) { return new SevenFieldParcel[size]; }
}
