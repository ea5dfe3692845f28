/*
 * Stands in for the PDF SDK's viewer tab (com.soldebex.pdf.controls.PdfViewCtrlTabBaseFragment, the
 * renamed PDFNet SDK's tools library, which no registry serves): a fragment holding its viewer and
 * its document.
 */
package com.soldebex.pdf.controls;

import androidx.fragment.app.Fragment;

import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.PDFViewCtrl;

public class PdfViewCtrlTabBaseFragment extends Fragment {
    /** The tab's viewer. */
    public PDFViewCtrl v1;
    /** The tab's document. */
    public PDFDoc x1;

    /** The tab's viewer. */
    public PDFViewCtrl H0() {
        return v1;
    }
}
