/*
 * Stands in for the PDF SDK's rectangle (com.soldebex.pdf.Rect, the renamed PDFNet SDK, which no
 * registry serves): two corners, compared by value.
 */
package com.soldebex.pdf;

public class Rect {
    public double x1;
    public double y1;
    public double x2;
    public double y2;

    public Rect() {
    }

    public Rect(double x1, double y1, double x2, double y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Rect)) {
            return false;
        }
        Rect rect = (Rect) other;
        return x1 == rect.x1 && y1 == rect.y1 && x2 == rect.x2 && y2 == rect.y2;
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new double[] {x1, y1, x2, y2});
    }
}
