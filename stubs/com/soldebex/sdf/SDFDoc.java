/*
 * Stands in for the PDF SDK's low-level document (com.soldebex.sdf.SDFDoc, the renamed PDFNet SDK,
 * which no registry serves): the save modes the app names, and the handle of its document.
 */
package com.soldebex.sdf;

public class SDFDoc {
    /** The handle of the document this is the low level of. */
    public final long f;

    public SDFDoc(long f) {
        this.f = f;
    }

    public enum SaveMode {
        NO_FLAGS,
        REMOVE_UNUSED,
        COMPATIBILITY
    }
}
