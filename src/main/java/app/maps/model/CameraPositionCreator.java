/*
 * Rebuilds a CameraPosition from a safe-parcel stream. The header read gives the offset where this
 * object ends, and the loop reads tagged fields until that offset. It dispatches on each field id
 * and skips ids it does not know. Then ensureAtEnd is called with that offset and the constructor
 * runs.
 */
package app.maps.model;

import safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraPositionCreator implements Parcelable.Creator {
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      LatLng latLng = null;
      // Any field missing from the parcel leaves its value at null or 0.0f.
      float zoom = 0.0f;
      float bearing = 0.0f;
      float tilt = 0.0f;
      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // the low 16 bits of the header hold the field id
         switch ((char)header) {
            case 2:
               latLng = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
               break;
            case 3:
               zoom = SafeParcelReader.readFloat(parcel, header);
               break;
            // Id 4 is tilt and id 5 is bearing, the reverse of their declaration order above.
            case 4:
               tilt = SafeParcelReader.readFloat(parcel, header);
               break;
            case 5:
               bearing = SafeParcelReader.readFloat(parcel, header);
               break;
            default:
               SafeParcelReader.skipUnknownField(parcel, header);
         }
      }
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new CameraPosition(latLng, zoom, tilt, bearing);
   }

   public final Object[] newArray(int size) {
      return new CameraPosition[size];
   }
}
