/*
 * Stands in for the PDF SDK's 2D matrix (com.soldebex.common.Matrix2D, the renamed PDFNet SDK, which
 * no registry serves): a matrix reached by its handle f.
 */
package com.soldebex.common;

public class Matrix2D {
    public final long f;

    public Matrix2D(long handle) {
        this.f = handle;
    }
}
