/*
 * Stands in for the PDF SDK's colour space (com.soldebex.pdf.ColorSpace, the renamed PDFNet SDK,
 * which no registry serves): its name; a is its handle.
 */
package com.soldebex.pdf;

public class ColorSpace {
    public final long a;

    final String name;

    private ColorSpace(String name) {
        this.name = name;
        this.a = Handles.register(this);
    }

    /** The device RGB colour space. */
    public static ColorSpace b() {
        return new ColorSpace("DeviceRGB");
    }
}
