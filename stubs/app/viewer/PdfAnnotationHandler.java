/*
 * Stands in for the PDF SDK's tool-manager builder (app.viewer.PdfAnnotationHandler, a class of the
 * renamed PDFNet SDK's tools library, which no registry serves): builds the tool manager that lets
 * the user annotate and fill the document shown in a viewer, or only view it when disabled.
 */
package app.viewer;

import android.app.Activity;

import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.tools.ToolManager;

public class PdfAnnotationHandler {
    /** Whether the attached tools may change the document's annotations and fields. */
    public boolean enabled = true;

    /** Builds the tool manager for the viewer; a disabled handler gives a read-only one. */
    public ToolManager attach(Activity activity, PDFViewCtrl viewCtrl) {
        ToolManager toolManager = new ToolManager();
        toolManager.setReadOnly(!enabled);
        return toolManager;
    }
}
