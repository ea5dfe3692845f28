/*
 * Stands in for the PDF SDK's form-field iterator (com.soldebex.pdf.FieldIterator, the renamed PDFNet
 * SDK, which no registry serves): it walks the fields the document holds.
 */
package com.soldebex.pdf;

import java.util.Iterator;

public class FieldIterator {
    private final Iterator<Field> fields;

    FieldIterator(Iterator<Field> fields) {
        this.fields = fields;
    }

    public boolean hasNext() {
        return fields.hasNext();
    }

    public Field next() {
        return fields.next();
    }
}
