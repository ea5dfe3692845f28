/*
 * Inserts the pages handed back by the add-page dialog right after the viewer's current page,
 * holding the viewer's write lock while the document changes. After insertion it stores the new
 * page count, updates the viewer and passes the added page numbers to fragment.w1. The finally
 * block releases the lock if it was taken, refreshes the viewer under a read lock and moves to the
 * first inserted page.
 */
package com.soldebex.pdf.controls

import app.annot.Analytics
import com.soldebex.pdf.PDFDoc
import com.soldebex.pdf.Page

/**
 * Listens to the [AddPageDialogFragment] and
 * inserts the pages specified by the user into the opened document.
 */
class `PdfViewCtrlTabHostBaseFragment$l`(private val fragment: PdfViewCtrlTabBaseFragment) :
    AddPageDialogFragment.h_2 {

    override fun a(pages_: Array<Page>?) {
        if (pages_ == null || pages_.size == 0) {
            return
        }

        if (pages_.size == 0) {
            return
        }

        val viewCtrl = fragment.v1 ?: return

        if (fragment.w1 === null) {
            return
        }

        val doc = viewCtrl.doc ?: return

        var lockedDoc = false
        var firstInsertedPage = 0

        try {
            // lock UI for editing document model.
            fragment.v1.i0(true)

            lockedDoc = true

            // insert selected pages after the current page
            val insertedPages: MutableList<Int> = ArrayList()
            // Page numbers count up from currentPage, so with current page 3 and two pages they
            // are 4 and 5, and these are the numbers reported to raisePagesAdded.
            for (i in 1..pages_.size) {
                val pageNum = fragment.v1.currentPage + i
                insertedPages.add(pageNum)
                val srcPageIt = doc.q(pageNum)
                val destPage = pages_[i - 1]
                PDFDoc.PageInsert(doc.f, srcPageIt.f, destPage.a)
            }

            // update page count
            fragment.V1 = PDFDoc.GetPagesCount(doc.f)
            firstInsertedPage = fragment.v1.currentPage + 1

            fragment.v1.r(0, firstInsertedPage, false)
            fragment.j2()
            fragment.w1.raisePagesAdded(insertedPages)
        } catch (e: Exception) {
            Analytics.getInstance()
            Analytics.logException(e)
        } finally {

            //unlock UI
            if (lockedDoc) {
                // Released only when i0 succeeded, so a failure while locking does not unlock a
                // lock that was never held.
                fragment.v1.n0()
            }
            val ctrl = fragment.v1
            var readLocked = false
            try {
                ctrl.j0()
                readLocked = true
                ctrl.Z1()
            } catch (e: Exception) {
                Analytics.getInstance()
                Analytics.logException(e)
            } finally {
                if (readLocked) {
                    ctrl.o0()
                }
            }

            // firstInsertedPage is still 0 here if an exception occurred before it was set.
            fragment.m1(firstInsertedPage, true)
        }

        fragment.k1()
    }
}
