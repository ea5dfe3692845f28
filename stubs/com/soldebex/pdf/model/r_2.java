/*
 * Stands in for the PDF SDK's annotation-list document model (com.soldebex.pdf.model.r_2, an
 * obfuscated class of the renamed PDFNet SDK's tools library, which no registry serves). The app
 * only holds it in a LiveData.
 */
package com.soldebex.pdf.model;

public class r_2 {
}
