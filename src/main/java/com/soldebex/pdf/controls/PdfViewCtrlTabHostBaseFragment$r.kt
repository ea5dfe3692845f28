package com.soldebex.pdf.controls

import app.annot.Analytics
import reactive.ValueConsumer

/**
 * Logs the received error wrapped in an [Exception].
 */
class `PdfViewCtrlTabHostBaseFragment$r` : ValueConsumer<Throwable?> {
    override fun accept(err: Throwable?) {
        Analytics.getInstance()
        // Wrapping turns any error, including null, into an Exception with that error as its
        // cause.
        Analytics.logException(Exception(err))
    }
}
