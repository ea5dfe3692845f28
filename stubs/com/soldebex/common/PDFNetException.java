/*
 * Stands in for the PDF SDK's checked exception (com.soldebex.common.PDFNetException, the renamed
 * PDFNet SDK, which no registry serves). Thrown by the stand-in wherever the SDK would fail,
 * first of all when PDFNet is initialised without a valid licence.
 */
package com.soldebex.common;

public class PDFNetException extends Exception {
    public PDFNetException(String message) {
        super(message);
    }
}
