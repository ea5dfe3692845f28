/*
 * Stands in for the PDF SDK's colour value (com.soldebex.pdf.ColorPt, the renamed PDFNet SDK, which
 * no registry serves): up to four components; f is its handle.
 */
package com.soldebex.pdf;

public class ColorPt {
    public final long f;

    final double[] components;

    public ColorPt(double x, double y, double z) {
        this.components = new double[] {x, y, z};
        this.f = Handles.register(this);
    }
}
