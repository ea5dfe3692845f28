/*
 * Kind 0 reports whether a non-incident form has a value field of unknown answer type, and returns
 * false for every incident form. Any other kind passes a LongSparseArray of sort orders to
 * IncidentDaoImpl and returns Unit.
 */
package com.solbetor.hcssmobile.forms.detail

import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem
import app.dao.IncidentDaoImpl
import app.model3.AnswerType

class UnsupportedItemCheck(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val questions = p1 as List<FormFieldItem>

                if ((target as FormDetailViewModel).hasIncident) {
                    return false
                }

                return questions.any {
                    it is FormFieldItem.FormFieldValue && it.question.answerType == AnswerType.UNKNOWN
                }
            }
            else -> {
                (target as IncidentDaoImpl).loadFormQuestionSortOrders(p1 as androidx.collection.LongSparseArray<Int>)
                return Unit
            }
        }
    }
}
