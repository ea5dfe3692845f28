/*
 * Stands in for the PDF SDK's form field (com.soldebex.pdf.Field, the renamed PDFNet SDK, which no
 * registry serves): its type code, as the SDK numbers them (5 is a signature field), its name and
 * its value.
 */
package com.soldebex.pdf;

public class Field {
    private final int type;

    private String name;

    private String value;

    public Field(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    /** Sets the field's value: only a licensed PDFNet can change a document. */
    public void setValue(String value) throws com.soldebex.common.PDFNetException {
        PDFNet.checkInitialized();
        this.value = value;
    }
}
