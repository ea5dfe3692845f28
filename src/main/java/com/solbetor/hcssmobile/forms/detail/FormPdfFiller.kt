package com.solbetor.hcssmobile.forms.detail

import app.model3.CodedEntity
import com.soldebex.pdf.PDFDoc

/**
 * Fills the job fields of a form's PDF with the job the recorded form belongs to (the view model's
 * detail state): the field named JobCode gets its code and the field named JobName its name (the
 * server's names for the two). Every other field keeps the value stored in the document.
 */
class FormPdfFiller(val activity: FormDetailActivity, val card: Any) {
    fun fill(doc: PDFDoc) {
        // The detail state holds the recorded form's job.
        val job = card as CodedEntity
        val iterator = doc.fieldIterator
        while (iterator.hasNext()) {
            val field = iterator.next() ?: continue
            when (field.name) {
                "JobCode" -> field.setValue(job.code)
                "JobName" -> field.setValue(job.name ?: "")
            }
        }
    }
}
