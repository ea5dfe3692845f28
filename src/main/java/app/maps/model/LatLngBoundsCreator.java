/*
 * Rebuilds a LatLngBounds from a safe-parcel stream by reading tagged fields up to the end offset
 * taken from the object header, with id 2 as the southwest corner and id 3 as the northeast
 * corner.
 */
package app.maps.model;

import safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class LatLngBoundsCreator implements Parcelable.Creator {
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      // A corner absent from the parcel is passed to the constructor as null.
      LatLng southwest = null;
      LatLng northeast = null;

      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         switch ((char)header) {
            case 2:
               southwest = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
               break;
            case 3:
               northeast = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
               break;
            // Skipping lets the loop step over any other id and keep reading.
            default:
               SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      SafeParcelReader.ensureAtEnd(parcel, end);
      return new LatLngBounds(southwest, northeast);
   }

   public final Object[] newArray(int size) {
      return new LatLngBounds[size];
   }
}
