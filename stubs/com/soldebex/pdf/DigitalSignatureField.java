/*
 * Stands in for the PDF SDK's digital signature field (com.soldebex.pdf.DigitalSignatureField, the
 * renamed PDFNet SDK, which no registry serves): a signature form field, asked whether it shows a
 * visible appearance (it is signed). Only a licensed PDFNet reads a document, so every question
 * refuses, as the SDK does without a licence.
 */
package com.soldebex.pdf;

import com.soldebex.common.PDFNetException;

public class DigitalSignatureField {
    private final Field field;

    public DigitalSignatureField(Field field) {
        this.field = field;
    }

    /** Whether the signature field shows an appearance: refused without a licensed PDFNet. */
    public boolean hasVisibleAppearance() throws PDFNetException {
        PDFNet.checkInitialized();
        return false;
    }
}
