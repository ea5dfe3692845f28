/*
 * Holds the settings for a map marker and serializes them in safe-parcel form, one tagged field
 * per setting, for MarkerOptionsCreator to read back. The field ids used in writeToParcel must
 * match the ids switched on in the creator: 2 to 21, with 16 unused.
 */
package app.maps.model;

import writer.SafeParcelWriter;
import safeparcel.AbstractSafeParcelable;
import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;
import bitmap.BitmapDescriptor;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

public class MarkerOptions extends AbstractSafeParcelable {

    /**
     * Parcel readers find the creator through this field; it rebuilds instances from the ids
     * written below.
     */
    public static final Parcelable.Creator<MarkerOptions> CREATOR = new MarkerOptionsCreator();
    public float alpha;
    public int backgroundColor;
    public BitmapDescriptor icon;
    public View infoWindow;
    public int infoWindowTextColor;
    public float zIndex;
    public LatLng position;
    public boolean flat;
    public String contentDescription;
    public float elevation;
    public String title;
    public float anchorU;
    public float anchorV;
    public boolean draggable;
    public boolean visible;
    public float rotation;
    public float infoWindowAnchorU;
    public float infoWindowAnchorV;
    public String snippet;

    /**
     * Writes position, title and snippet first. Each float, boolean and int then goes as a call
     * with its id and 4, followed by the raw value; booleans are written as 1 or 0.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // 20293 is the safe-parcel object header marker
        int header = SafeParcelWriter.o(parcel, 20293);
        SafeParcelWriter.j(parcel, 2, this.position, flags);
        SafeParcelWriter.k(parcel, 3, this.title);
        SafeParcelWriter.k(parcel, 4, this.snippet);
        BitmapDescriptor iconPara = this.icon;
        // A null icon is passed as a null binder; otherwise the binder comes from the icon's
        // wrapped object.
        SafeParcelWriter.i(parcel, 5, iconPara == null ? null : ((IObjectWrapper) iconPara.a).asBinder());
        SafeParcelWriter.q(parcel, 6, 4);
        parcel.writeFloat(this.anchorU);
        SafeParcelWriter.q(parcel, 7, 4);
        parcel.writeFloat(this.anchorV);
        SafeParcelWriter.q(parcel, 8, 4);
        parcel.writeInt(this.draggable ? 1 : 0);
        SafeParcelWriter.q(parcel, 9, 4);
        parcel.writeInt(this.visible ? 1 : 0);
        SafeParcelWriter.q(parcel, 10, 4);
        parcel.writeInt(this.flat ? 1 : 0);
        SafeParcelWriter.q(parcel, 11, 4);
        parcel.writeFloat(this.rotation);
        SafeParcelWriter.q(parcel, 12, 4);
        parcel.writeFloat(this.infoWindowAnchorU);
        SafeParcelWriter.q(parcel, 13, 4);
        parcel.writeFloat(this.infoWindowAnchorV);
        SafeParcelWriter.q(parcel, 14, 4);
        parcel.writeFloat(this.alpha);
        SafeParcelWriter.q(parcel, 15, 4);
        parcel.writeFloat(this.elevation);
        // Id 16 is skipped; backgroundColor goes under 17.
        SafeParcelWriter.q(parcel, 17, 4);
        parcel.writeInt(this.backgroundColor);
        // The info window View is wrapped here even when it is null; the creator unwraps it under
        // id 18.
        SafeParcelWriter.i(parcel, 18, new ObjectWrapper<>(this.infoWindow));
        int textColor = this.infoWindowTextColor;
        SafeParcelWriter.q(parcel, 19, 4);
        parcel.writeInt(textColor);
        SafeParcelWriter.k(parcel, 20, this.contentDescription);
        SafeParcelWriter.q(parcel, 21, 4);
        parcel.writeFloat(this.zIndex);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
