package com.soldebex.pdf.controls

import app.annot.Analytics
import com.soldebex.pdf.PDFViewCtrl
import reactive.RunnableAction

/**
 * Runs [PDFViewCtrl.Z1] between [PDFViewCtrl.j0] and [PDFViewCtrl.o0] on the given viewer,
 * logging any failure.
 *
 * @param ctrl the PDFViewCtrl to work on
 */
class `PdfViewCtrlTabHostBaseFragment$q`(private val ctrl: PDFViewCtrl) : RunnableAction {

    override fun run() {
        var locked = false
        try {
            ctrl.j0()
            // This is set only after j0 returns, so o0 is skipped when j0 throws. A failure in Z1
            // is logged and still reaches o0.
            locked = true
            ctrl.Z1()
        } catch (e: Exception) {
            Analytics.getInstance()
            Analytics.logException(e)
        } finally {
            if (locked) {
                ctrl.o0()
            }
        }
    }
}
