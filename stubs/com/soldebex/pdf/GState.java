/*
 * Stands in for the PDF SDK's graphics state (com.soldebex.pdf.GState, the renamed PDFNet SDK,
 * which no registry serves): the state an element is drawn with; a is its handle.
 */
package com.soldebex.pdf;

public class GState {
    public final long a;

    double leading;
    double lineWidth = 1.0;
    double[] transform = {1, 0, 0, 1, 0, 0};
    ColorSpace fillColorSpace;
    ColorSpace strokeColorSpace;
    ColorPt fillColor;
    ColorPt strokeColor;

    GState() {
        this.a = Handles.register(this);
    }

    /** Sets the fill colour space. */
    public void a(ColorSpace colorSpace) {
        fillColorSpace = colorSpace;
    }

    public static void SetLeading(long state, double leading) {
        Handles.<GState>get(state).leading = leading;
    }

    public static void SetTransform(long state, double a, double b, double c, double d, double h, double v) {
        Handles.<GState>get(state).transform = new double[] {a, b, c, d, h, v};
    }

    public static void SetStrokeColorSpace(long state, long colorSpace) {
        Handles.<GState>get(state).strokeColorSpace = Handles.get(colorSpace);
    }

    public static void SetStrokeColorPt(long state, long color) {
        Handles.<GState>get(state).strokeColor = Handles.get(color);
    }

    public static void SetFillColorPt(long state, long color) {
        Handles.<GState>get(state).fillColor = Handles.get(color);
    }

    public static void SetLineWidth(long state, double width) {
        Handles.<GState>get(state).lineWidth = width;
    }
}
