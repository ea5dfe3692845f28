/*
 * Stands in for the PDF SDK's page (com.soldebex.pdf.Page, the renamed PDFNet SDK, which no registry
 * serves): the page's boxes as plain rectangles and the elements written on it, no rendering.
 */
package com.soldebex.pdf;

public class Page {
    /** The page's handle. */
    public final long a = Handles.register(this);

    /** What was written on the page, in order. */
    final java.util.List<Element> content = new java.util.ArrayList<>();

    /** The SDK's box types: media, crop, bleed, trim, art and the user's crop. */
    private final Rect[] boxes = new Rect[6];

    /** The crop box. */
    public Rect c() {
        return b(1);
    }

    void setBox(int type, Rect box) {
        boxes[type] = box;
    }

    /** The box of the given type; a box never set is the media box. */
    public Rect b(int type) {
        Rect box = boxes[type];
        return box != null || type == 0 ? box : boxes[0];
    }
}
