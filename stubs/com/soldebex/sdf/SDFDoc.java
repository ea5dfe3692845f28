/*
 * Stands in for the PDF SDK's low-level document (com.soldebex.sdf.SDFDoc, the renamed PDFNet SDK,
 * which no registry serves): the save modes the app names.
 */
package com.soldebex.sdf;

public class SDFDoc {
    public enum SaveMode {
        NO_FLAGS,
        REMOVE_UNUSED,
        COMPATIBILITY
    }
}
