/*
 * Wraps one recorded form with its optional incident link and a tree of form, sections, questions
 * and answers with their photos and passengers. Each level keeps the list it was built with and
 * also exposes a copy sorted once at construction: sections by order, questions by sortOrder.
 * Equality, hashing and text output use only the constructor values. The outer class flattens
 * every question across sections and derives status flags from the recorded form's readyToSend and
 * sent fields.
 */
package app.forms2

import app.model3.AssociatedPhoto
import app.model3.FormQuestion
import app.model3.Feature
import app.model3.FormAnswer
import app.model3.FormEnum
import app.model3.FormSection
import app.model3.IncidentRecordedForm
import app.model3.RecordedForm

class RecordedFormDetail(
    val recordedForm: RecordedForm,
    val incidentRecordedForm: IncidentRecordedForm?,
    val formWithSections: FormWithSections
) {
    /**
     * sections is a separate sorted copy built once, so later changes to formSectionsWithQuestions
     * do not show up in it.
     */
    class FormWithSections(
        val form: Feature,
        val formSectionsWithQuestions: ArrayList<FormSectionWithQuestions>
    ) {
        class FormSectionWithQuestions(
            val formSection: FormSection,
            val formQuestions: ArrayList<FormQuestionWithAnswer>
        ) {
            class FormQuestionWithAnswer(
                val formQuestion: FormQuestion,
                val formAnswersWithAttachments: ArrayList<AnswerWithAttachments>
            ) {
                /**
                 * passengers is untyped and is only compared, hashed and printed here.
                 */
                class AnswerWithAttachments(
                    val formAnswer: FormAnswer,
                    val photos: ArrayList<AssociatedPhoto>?,
                    val passengers: ArrayList<*>?
                ) {
                    // Only the photos whose association type is 9.
                    val signatures: ArrayList<AssociatedPhoto>? = photos?.filterTo(ArrayList()) {
                        // A null photos list gives null signatures rather than an empty list, and
                        // the result is fixed at construction.
                        it.associationEnum == 9L
                    }

                    /**
                     * Compares the three constructor values only; signatures is left out because
                     * it is derived from photos.
                     */
                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (javaClass != other?.javaClass) return false

                        other as AnswerWithAttachments

                        if (formAnswer != other.formAnswer) return false
                        if (photos != other.photos) return false
                        if (passengers != other.passengers) return false

                        return true
                    }

                    /**
                     * Uses the usual 31-based combination over the same values as equals, with
                     * each null list contributing 0.
                     */
                    override fun hashCode(): Int {
                        var result = formAnswer.hashCode()
                        result = 31 * result + (photos?.hashCode() ?: 0)
                        result = 31 * result + (passengers?.hashCode() ?: 0)
                        return result
                    }

                    override fun toString(): String {
                        val b = StringBuilder("AnswerWithAttachments(formAnswer=").append(formAnswer).append(", photos=").append(photos).append(", passengers=").append(passengers).append(")")
                        return b.toString()
                    }
                }

                /**
                 * Linear scan in list order that matches on formAnswer.recordedFormId. Only the
                 * first match is returned, and null comes back when nothing matches.
                 */
                fun findAnswerById(id: Long): AnswerWithAttachments? = formAnswersWithAttachments.find { it.formAnswer.recordedFormId == id }

                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (javaClass != other?.javaClass) return false

                    other as FormQuestionWithAnswer

                    if (formQuestion != other.formQuestion) return false
                    if (formAnswersWithAttachments != other.formAnswersWithAttachments) return false

                    return true
                }

                override fun hashCode(): Int {
                    var result = formQuestion.hashCode()
                    result = 31 * result + formAnswersWithAttachments.hashCode()
                    return result
                }

                override fun toString(): String {
                    val b = StringBuilder("FormQuestionWithAnswer(formQuestion=").append(formQuestion).append(", formAnswersWithAttachments=").append(formAnswersWithAttachments).append(")")
                    return b.toString()
                }
            }

            /**
             * The sort is stable, so questions with equal sortOrder keep their original relative
             * order.
             */
            val questions: List<FormQuestionWithAnswer> = formQuestions.sortedWith(compareBy { it.formQuestion.sortOrder })

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as FormSectionWithQuestions

                if (formSection != other.formSection) return false
                if (formQuestions != other.formQuestions) return false

                return true
            }

            override fun hashCode(): Int {
                var result = formSection.hashCode()
                result = 31 * result + formQuestions.hashCode()
                return result
            }

            override fun toString(): String {
                val b = StringBuilder("FormSectionWithQuestions(formSection=").append(formSection).append(", formQuestions=").append(formQuestions).append(")")
                return b.toString()
            }
        }

        /**
         * The sort is stable, so sections with equal order keep the order in which they were
         * passed in.
         */
        val sections: List<FormSectionWithQuestions> =
            formSectionsWithQuestions.sortedWith(compareBy { it.formSection.order })
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as FormWithSections

            if (form != other.form) return false
            if (formSectionsWithQuestions != other.formSectionsWithQuestions) return false

            return true
        }

        override fun hashCode(): Int {
            var result = form.hashCode()
            result = 31 * result + formSectionsWithQuestions.hashCode()
            return result
        }

        override fun toString(): String {
            val b = StringBuilder("FormWithSections(form=").append(form).append(", formSectionsWithQuestions=").append(formSectionsWithQuestions).append(")")
            return b.toString()
        }
    }

    /**
     * Filled in init from each section's formQuestions in the original, unsorted section order,
     * not from the sorted sections or questions lists.
     */
    val questions: java.util.ArrayList<FormWithSections.FormSectionWithQuestions.FormQuestionWithAnswer>
    val isFillablePdf: Boolean /* Fillable or non fillable. */
    /**
     * Becomes true once the form is ready to send or has a sent value; for example, readyToSend
     * false with sent set gives true.
     */
    val hasDate = recordedForm.readyToSend || recordedForm.sent != null
    /**
     * A new form has hasDate false, so it is never editable, whatever the form allows.
     */
    val isEditable = (hasDate && formWithSections.form.editable)
    /**
     * Always the exact negation of hasDate.
     */
    val isNew = recordedForm.sent == null && !recordedForm.readyToSend

    /**
     * Compares only the constructor values; every derived field is computed from them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RecordedFormDetail

        if (recordedForm != other.recordedForm) return false
        if (incidentRecordedForm != other.incidentRecordedForm) return false
        if (formWithSections != other.formWithSections) return false

        return true
    }

    override fun hashCode(): Int {
        var result = recordedForm.hashCode()
        result = 31 * result + (incidentRecordedForm?.hashCode() ?: 0)
        result = 31 * result + formWithSections.hashCode()
        return result
    }

    override fun toString(): String {
        val b = StringBuilder("RecordedFormDetail(recordedForm=").append(recordedForm).append(", incidentRecordedForm=").append(incidentRecordedForm).append(", formWithSections=").append(formWithSections).append(")")
        return b.toString()
    }

    /**
     * Initializers and init blocks run in declaration order, so this runs after hasDate,
     * isEditable and isNew are set.
     */
    init {
        questions = java.util.ArrayList()
        for (section in formWithSections.formSectionsWithQuestions) {
            questions.addAll(section.formQuestions)
        }
        // Both PDF kinds count here; any other formEnum value gives false.
        isFillablePdf = formWithSections.form.formEnum == FormEnum.PDF || formWithSections.form.formEnum == FormEnum.NON_FILLABLE_PDF
    }
}
