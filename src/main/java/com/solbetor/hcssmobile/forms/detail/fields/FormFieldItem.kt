package com.solbetor.hcssmobile.forms.detail.fields

import app.model3.AnswerType
import app.model3.FormPassenger
import app.model3.FormQuestion

/**
 * One row of the form detail list: a question with its answer, a plain text, or a two-line label.
 */
sealed class FormFieldItem {

    /**
     * A question and its current answer. value holds the answer as text (several options joined
     * with ";"); items the attached images; existingAnswers the passengers; target the picker's
     * rows.
     */
    data class FormFieldValue(
        @JvmField val id: Long,
        @JvmField val question: FormQuestion,
        @JvmField val value: String?,
        @JvmField val visible: Boolean,
        @JvmField val hint: String?,
        @JvmField val hintVisible: Boolean,
        @JvmField val items: List<String>?,
        @JvmField val existingAnswers: List<FormPassenger>?,
        @JvmField val target: List<Any>?,
    ) : FormFieldItem() {
        val label: String?
            get() = question.question

        val answerType: AnswerType
            get() = question.answerType

        val isRequired: Boolean
            get() = question.isRequired
    }

    data class TextItem(@JvmField val text: String?) : FormFieldItem()

    data class LabelItem(@JvmField val title: String?, @JvmField val subtitle: String?) : FormFieldItem()
}
