/*
 * Stands in for the PDF SDK's form field (com.soldebex.pdf.Field, the renamed PDFNet SDK, which no
 * registry serves): its type code, as the SDK numbers them (5 is a signature field).
 */
package com.soldebex.pdf;

public class Field {
    private final int type;

    public Field(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
