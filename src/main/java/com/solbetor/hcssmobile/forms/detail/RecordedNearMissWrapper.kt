package com.solbetor.hcssmobile.forms.detail

import app.forms2.RecordedFormDetail
import app.model3.AnswerType
import app.model3.CodedEntity
import app.model3.FormPassenger
import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem

/**
 * Turns the recorded form shown into the rows of the detail list: a header with the form's name
 * and its job, then each section's name followed by its questions in order, each with this
 * record's answer. A question that hangs off a yes/no question shows only while that question's
 * answer is the one it waits for.
 */
class RecordedNearMissWrapper(val job: CodedEntity, val viewModel: FormDetailViewModel) :
    (RecordedFormDetail?) -> List<FormFieldItem> {

    override fun invoke(detail: RecordedFormDetail?): List<FormFieldItem> {
        if (detail == null) return emptyList()
        val recordedFormId = detail.recordedForm.id ?: -1L
        val jobLabel = if (job.name != null) "${job.code} - ${job.name}" else job.code
        val rows = ArrayList<FormFieldItem>()
        rows.add(FormFieldItem.LabelItem(detail.formWithSections.form.name, jobLabel))
        for (section in detail.formWithSections.sections) {
            rows.add(FormFieldItem.TextItem(section.formSection.name))
            for (questionWithAnswer in section.questions) {
                val question = questionWithAnswer.formQuestion
                val answer = questionWithAnswer.findAnswerById(recordedFormId)
                val text = answer?.formAnswer?.answer
                rows.add(
                    FormFieldItem.FormFieldValue(
                        question.id ?: -1L,
                        question,
                        text,
                        isVisible(detail, question.parentQuestionId, question.parentQuestionAnswer, recordedFormId),
                        text,
                        question.isRequired && text.isNullOrBlank(),
                        if (question.answerType == AnswerType.ATTACHMENT) {
                            answer?.photos?.map { it.contentUri }
                        } else {
                            null
                        },
                        answer?.passengers?.filterIsInstance<FormPassenger>(),
                        null,
                    )
                )
            }
        }
        return rows
    }

    /**
     * A question without a parent always shows. One with a parent shows while the parent's answer
     * ("Yes" or "No") matches the answer it waits for; an unanswered parent hides it.
     */
    private fun isVisible(detail: RecordedFormDetail, parentId: String?, parentAnswer: Boolean?, recordedFormId: Long): Boolean {
        if (parentId == null || parentAnswer == null) return true
        val parent = detail.questions.firstOrNull {
            it.formQuestion.guid == parentId || it.formQuestion.questionLinkGuid == parentId
        } ?: return true
        val answer = parent.findAnswerById(recordedFormId)?.formAnswer?.answer ?: return false
        return ("Yes" == answer) == parentAnswer
    }
}
