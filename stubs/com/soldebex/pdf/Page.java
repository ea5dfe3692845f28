/*
 * Stands in for the PDF SDK's page (com.soldebex.pdf.Page, the renamed PDFNet SDK, which no registry
 * serves): the page's boxes as plain rectangles, no content or rendering.
 */
package com.soldebex.pdf;

public class Page {
    /** The SDK's box types: media, crop, bleed, trim, art and the user's crop. */
    private final Rect[] boxes = new Rect[6];

    /** The crop box. */
    public Rect c() {
        return b(1);
    }

    /** The box of the given type; a box never set is the media box. */
    public Rect b(int type) {
        Rect box = boxes[type];
        return box != null || type == 0 ? box : boxes[0];
    }
}
