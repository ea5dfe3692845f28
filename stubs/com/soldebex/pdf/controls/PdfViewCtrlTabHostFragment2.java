/*
 * Stands in for the PDF SDK's tab host (com.soldebex.pdf.controls.PdfViewCtrlTabHostFragment2, the
 * renamed PDFNet SDK's tools library, which no registry serves): a fragment hosting the viewer tabs.
 * The stand-in draws no toolbars, so the refreshes the app asks of it after a successful change
 * have nothing to redraw.
 */
package com.soldebex.pdf.controls;

import androidx.fragment.app.Fragment;

public class PdfViewCtrlTabHostFragment2 extends Fragment {
    public void M1() {
    }

    public void Q1() {
    }

    public void H1() {
    }

    public void N1() {
    }

    public void K1() {
    }
}
