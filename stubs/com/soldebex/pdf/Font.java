/*
 * Stands in for the PDF SDK's font (com.soldebex.pdf.Font, the renamed PDFNet SDK, which no registry
 * serves): one of the standard Type 1 fonts, by the SDK's number (4 Helvetica, 5 Helvetica bold);
 * a is its handle and b the document it belongs to.
 */
package com.soldebex.pdf;

public class Font {
    public final long a;
    public final Object b;

    final int standardType;

    private Font(PDFDoc document, int standardType) {
        this.standardType = standardType;
        this.b = document;
        this.a = Handles.register(this);
    }

    /** A standard Type 1 font for the document. */
    public static Font c(PDFDoc document, int standardType) {
        return new Font(document, standardType);
    }
}
