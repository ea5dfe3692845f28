/*
 * Rebuilds a LatLng from a safe-parcel stream, reading latitude from field id 2 and longitude from
 * id 3 as doubles until the end offset taken from the object header.
 */
package app.maps.model;

import safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public final class LatLngCreator implements Parcelable.Creator {
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      double latitude = 0.0;
      // Both start at 0.0, so a missing field yields that coordinate as zero; for example, a
      // parcel holding only id 2 = 51.5 gives LatLng(51.5, 0.0).
      double longitude = latitude;

      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         switch ((char)header) {
            case 2:
               latitude = SafeParcelReader.readDouble(parcel, header);
               break;
            case 3:
               longitude = SafeParcelReader.readDouble(parcel, header);
               break;
            default:
               SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      SafeParcelReader.ensureAtEnd(parcel, end);
      return new LatLng(latitude, longitude);
   }

   public final Object[] newArray(int size) {
      return new LatLng[size];
   }
}
