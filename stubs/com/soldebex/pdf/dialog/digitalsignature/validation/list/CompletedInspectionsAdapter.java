/*
 * Stands in for the PDF SDK's digital-signature list row
 * (com.soldebex.pdf.dialog.digitalsignature.validation.list.CompletedInspectionsAdapter, the renamed
 * PDFNet SDK's tools library, which no registry serves): whether the row and its details are open.
 */
package com.soldebex.pdf.dialog.digitalsignature.validation.list;

public class CompletedInspectionsAdapter {
    public boolean expanded;
    public boolean detailsExpanded;
}
