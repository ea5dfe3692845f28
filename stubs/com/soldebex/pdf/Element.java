/*
 * Stands in for the PDF SDK's page element (com.soldebex.pdf.Element, the renamed PDFNet SDK, which
 * no registry serves): a text run, a text object's begin, end or new line, a path or an image, with
 * the graphics state it is drawn with; a is its handle. Text is measured with an average advance of
 * half the font size per character, since no font metrics are at hand.
 */
package com.soldebex.pdf;

import java.util.List;

public class Element {
    static final int TEXT_BEGIN = 1;
    static final int TEXT_END = 2;
    static final int TEXT_NEW_LINE = 3;
    static final int TEXT = 4;
    static final int PATH = 5;
    static final int IMAGE = 6;

    private static final double AVERAGE_ADVANCE = 0.5;

    public final long a;

    int type;
    String text;
    Font font;
    double fontSize;
    double[] textMatrix = {1, 0, 0, 1, 0, 0};
    GState state;
    List<double[]> path;
    boolean stroke;
    boolean fill;
    Image image;

    Element(int type) {
        this.type = type;
        this.state = new GState();
        this.a = Handles.register(this);
    }

    /** The element of this handle, as the builder made it. */
    public Element(long handle, Object builder, Object reference) {
        this.a = handle;
    }

    /** The element's graphics state. */
    public GState a() {
        return Handles.<Element>get(a).state;
    }

    public static double GetTextLength(long element) {
        Element content = Handles.get(element);
        return content.text == null ? 0.0 : content.text.length() * content.fontSize * AVERAGE_ADVANCE;
    }

    public static void SetTextMatrix(long element, double a, double b, double c, double d, double h, double v) {
        Handles.<Element>get(element).textMatrix = new double[] {a, b, c, d, h, v};
    }

    /** Sets the text matrix from a matrix handle (Matrix2D.f). */
    public static void SetTextMatrix(long element, long matrix) {
        Handles.<Element>get(element).textMatrix = ((double[]) Handles.get(matrix)).clone();
    }

    /** The text matrix, as a matrix handle for Matrix2D. */
    public static long GetTextMatrix(long element) {
        return Handles.register(Handles.<Element>get(element).textMatrix.clone());
    }

    public static void SetPathStroke(long element, boolean stroke) {
        Handles.<Element>get(element).stroke = stroke;
    }

    public static void SetPathFill(long element, boolean fill) {
        Handles.<Element>get(element).fill = fill;
    }
}
