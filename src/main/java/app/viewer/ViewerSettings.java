/*
 * Holds a flat set of public viewer options and lets Android carry them between components as a
 * Parcelable. writeToParcel flattens each field in one fixed sequence, booleans as single bytes
 * and the three mode fields as ints. CREATOR's createFromParcel then reads them back in exactly
 * that sequence into a fresh instance. A Parcel keeps no field names, so the two lists must stay
 * in step: adding, removing or reordering a field in one but not the other shifts every later
 * read.
 */
package app.viewer;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldebex.pdf.PDFViewCtrl;

/**
 * All fields are public and mutable with no validation, so whatever a caller stores is written out
 * unchanged.
 */
public final class ViewerSettings implements Parcelable {
    public boolean keepScreenOn;

    public double zoom;
    public boolean continuousScroll;
    public long cacheSizeKey;
    public boolean showThumbnails;
    /**
     * viewMode, facingMode and coverMode must be non-null before writing, because writeToParcel
     * calls getValue on each and a null would throw NullPointerException.
     */
    public PDFViewCtrl.t_2 viewMode;
    public PDFViewCtrl.t_2 facingMode;
    public PDFViewCtrl.t_2 coverMode;
    public boolean nightMode;
    public int pageSpacing;

    public double maxZoom;
    public boolean showPageNumbers;
    public boolean showBookmarks;
    public boolean smoothScrolling;
    public boolean doubleTapZoom;
    public int pageBorderWidth;
    public long cacheSize;
    public double minZoom;
    public int prefetchAhead;
    public int prefetchBehind;
    public int scrollbarMode;
    public int annotationMode;
    public int backgroundColor;
    public int pageColor;

    public boolean useCache;

    @Override
    public int describeContents() {
        // Zero means no flagged special contents such as file descriptors, since only primitive
        // values are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Each boolean becomes a byte of 1 or 0, and the reader treats any nonzero byte as true.
        out.writeByte((byte) (keepScreenOn ? 1 : 0));
        out.writeDouble(zoom);
        out.writeByte((byte) (continuousScroll ? 1 : 0));
        out.writeLong(cacheSizeKey);
        out.writeByte((byte) (showThumbnails ? 1 : 0));
        // The mode is stored as its int value and rebuilt with valueOf on read, so the round trip
        // holds only while those two methods map to each other.
        out.writeInt(viewMode.getValue());
        out.writeInt(facingMode.getValue());
        out.writeInt(coverMode.getValue());
        out.writeByte((byte) (nightMode ? 1 : 0));
        out.writeInt(pageSpacing);
        out.writeDouble(maxZoom);
        out.writeByte((byte) (showPageNumbers ? 1 : 0));
        out.writeByte((byte) (showBookmarks ? 1 : 0));
        out.writeByte((byte) (smoothScrolling ? 1 : 0));
        out.writeByte((byte) (doubleTapZoom ? 1 : 0));
        out.writeInt(pageBorderWidth);
        out.writeLong(cacheSize);
        out.writeDouble(minZoom);
        out.writeInt(prefetchAhead);
        out.writeInt(prefetchBehind);
        out.writeInt(scrollbarMode);
        out.writeInt(annotationMode);
        out.writeInt(backgroundColor);
        out.writeInt(pageColor);
        // useCache is the last value written, so a new field added after it must also be read
        // after useCache in createFromParcel.
        out.writeByte((byte) (useCache ? 1 : 0));
    }

    /**
     * Android looks up this public static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ViewerSettings> CREATOR
            = new Parcelable.Creator<ViewerSettings>() {
        @Override
        public ViewerSettings createFromParcel(Parcel in) {
            ViewerSettings settings = new ViewerSettings();

            // Defaults, all overwritten by the values read below
            settings.keepScreenOn = true;
            settings.continuousScroll = true;
            settings.showThumbnails = true;
            settings.viewMode = PDFViewCtrl.t_2.FIT_PAGE;
            settings.facingMode = PDFViewCtrl.t_2.FIT_PAGE;
            settings.coverMode = PDFViewCtrl.t_2.FIT_PAGE;
            settings.nightMode = true;
            settings.pageSpacing = 1;
            settings.showPageNumbers = true;
            settings.showBookmarks = false;
            settings.smoothScrolling = true;
            settings.doubleTapZoom = true;
            settings.cacheSize = 52428800L;
            settings.minZoom = 0.1;
            settings.prefetchAhead = 3;
            settings.prefetchBehind = 3;
            settings.scrollbarMode = 0;
            settings.annotationMode = 0;
            boolean viewerFlag = PDFViewCtrl.P4;
            settings.backgroundColor = -1709592;
            settings.pageColor = -14606047;

            // Reads must match the writes in both order and type: reading zoom with readInt
            // instead of readDouble, for example, would misalign every value after it.
            settings.keepScreenOn = in.readByte() != 0;
            settings.zoom = in.readDouble();
            settings.continuousScroll = in.readByte() != 0;
            settings.cacheSizeKey = in.readLong();
            settings.showThumbnails = in.readByte() != 0;
            // valueOf receives the int that getValue wrote for viewMode, and facingMode and
            // coverMode follow in that same order.
            settings.viewMode = PDFViewCtrl.t_2.valueOf(in.readInt());
            settings.facingMode = PDFViewCtrl.t_2.valueOf(in.readInt());
            settings.coverMode = PDFViewCtrl.t_2.valueOf(in.readInt());
            settings.nightMode = in.readByte() != 0;
            settings.pageSpacing = in.readInt();
            settings.maxZoom = in.readDouble();
            settings.showPageNumbers = in.readByte() != 0;
            settings.showBookmarks = in.readByte() != 0;
            settings.smoothScrolling = in.readByte() != 0;
            settings.doubleTapZoom = in.readByte() != 0;
            settings.pageBorderWidth = in.readInt();
            settings.cacheSize = in.readLong();
            settings.minZoom = in.readDouble();
            settings.prefetchAhead = in.readInt();
            settings.prefetchBehind = in.readInt();
            settings.scrollbarMode = in.readInt();
            settings.annotationMode = in.readInt();
            settings.backgroundColor = in.readInt();
            settings.pageColor = in.readInt();
            settings.useCache = in.readByte() != 0;

            return settings;
        }

        @Override
        public ViewerSettings[] newArray(int size) {
            // The framework uses this to allocate typed arrays, and every slot starts as null.
            return new ViewerSettings[size];
        }
    };
}
