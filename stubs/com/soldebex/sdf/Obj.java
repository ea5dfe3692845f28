/*
 * Stands in for the PDF SDK's low-level object (com.soldebex.sdf.Obj, the renamed PDFNet SDK, which
 * no registry serves). The app only passes it on.
 */
package com.soldebex.sdf;

public class Obj {
}
