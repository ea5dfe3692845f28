/*
 * Rebuilds MarkerOptions from a safe-parcel stream written by MarkerOptions.writeToParcel. It
 * collects each tagged field into a local, skipping unknown ids, until the end offset from the
 * object header. It then creates the options and copies the locals in. Binder fields are turned
 * back into objects: the icon binder becomes a BitmapDescriptor and the info-window binder is
 * unwrapped to a View.
 */
package app.maps.model;

import safeparcel.SafeParcelReader;
import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;
import bitmap.BitmapDescriptor;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

public final class MarkerOptionsCreator implements Parcelable.Creator {
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      // These initial values are what a field gets when its id is absent: alpha 1.0F,
      // infoWindowAnchorU 0.5F, and zero, false or null for the rest.
      boolean isDraggable = false;
      boolean isVisible = false;
      boolean isFlat = false;
      int backgroundColor = 0;
      // Holds id 19, which ends up as infoWindowTextColor.
      int backupColor = 0;
      float alpha = 1.0F;
      float infoWindowAnchorU = 0.5F;
      LatLng latLng = null;
      String title = null;
      String snippet = null;
      IBinder icon = null;
      float anchorU = 0.0F;
      float anchorV = 0.0F;
      float rotation = 0.0F;
      float infoWindowAnchorV = 0.0F;
      float elevation = 0.0F;
      IBinder wrapper = null;
      String desc = null;
      float zIndex = 0.0F;

      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // Ids 2 to 21 mirror writeToParcel; 16 has no case, so it is skipped like any unknown id.
         switch ((char)header) {
            case 2:
               latLng = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
               break;
            case 3:
               title = SafeParcelReader.createString(parcel, header);
               break;
            case 4:
               snippet = SafeParcelReader.createString(parcel, header);
               break;
            case 5:
               icon = SafeParcelReader.readIBinder(parcel, header);
               break;
            case 6:
               anchorU = SafeParcelReader.readFloat(parcel, header);
               break;
            case 7:
               anchorV = SafeParcelReader.readFloat(parcel, header);
               break;
            case 8:
               isDraggable = SafeParcelReader.readBoolean(parcel, header);
               break;
            case 9:
               isVisible = SafeParcelReader.readBoolean(parcel, header);
               break;
            case 10:
               isFlat = SafeParcelReader.readBoolean(parcel, header);
               break;
            case 11:
               rotation = SafeParcelReader.readFloat(parcel, header);
               break;
            case 12:
               infoWindowAnchorU = SafeParcelReader.readFloat(parcel, header);
               break;
            case 13:
               infoWindowAnchorV = SafeParcelReader.readFloat(parcel, header);
               break;
            case 14:
               alpha = SafeParcelReader.readFloat(parcel, header);
               break;
            case 15:
               elevation = SafeParcelReader.readFloat(parcel, header);
               break;
            case 17:
               backgroundColor = SafeParcelReader.readInt(parcel, header);
               break;
            case 18:
               // Id 18 carries the info window as a binder; it is unwrapped after the loop.
               wrapper = SafeParcelReader.readIBinder(parcel, header);
               break;
            case 19:
               backupColor = SafeParcelReader.readInt(parcel, header);
               break;
            case 20:
               desc = SafeParcelReader.createString(parcel, header);
               break;
            case 21:
               zIndex = SafeParcelReader.readFloat(parcel, header);
               break;
            default:
               SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      SafeParcelReader.ensureAtEnd(parcel, end);
      MarkerOptions opt = new MarkerOptions();
      // defaults first, then the values read from the parcel
      opt.anchorU = 0.5F;
      opt.anchorV = 1.0F;
      opt.visible = true;
      opt.flat = false;
      opt.rotation = 0.0F;
      opt.infoWindowAnchorU = 0.5F;
      opt.infoWindowAnchorV = 0.0F;
      opt.alpha = 1.0F;
      opt.backgroundColor = 0;
      opt.position = latLng;
      opt.title = title;
      opt.snippet = snippet;
      // Without an icon binder the icon stays null; otherwise the binder is converted to
      // IObjectWrapper and wrapped in a BitmapDescriptor.
      if (icon == null) {
         opt.icon = null;
      } else {
         opt.icon = new BitmapDescriptor(IObjectWrapper.Stub.asInterface(icon));
      }

      opt.anchorU = anchorU;
      opt.anchorV = anchorV;
      opt.draggable = isDraggable;
      opt.visible = isVisible;
      opt.flat = isFlat;
      opt.rotation = rotation;
      opt.infoWindowAnchorU = infoWindowAnchorU;
      opt.infoWindowAnchorV = infoWindowAnchorV;
      opt.alpha = alpha;
      opt.elevation = elevation;
      opt.infoWindowTextColor = backupColor;
      opt.backgroundColor = backgroundColor;
      // A null interface leaves infoWindow null; a non-null wrapped object is cast to View and
      // throws ClassCastException if it is not one.
      IObjectWrapper infoWindowWrapper = IObjectWrapper.Stub.asInterface(wrapper);
      opt.infoWindow = infoWindowWrapper == null ? null : (View)ObjectWrapper.unwrap(infoWindowWrapper);
      opt.contentDescription = desc;
      opt.zIndex = zIndex;
      return opt;
   }

   /**
    * Returns an array of the requested length with every slot null.
    */
   public final Object[] newArray(int size) {
      return new MarkerOptions[size];
   }
}
