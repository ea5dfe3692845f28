/*
 * Groups a form with its sections and their questions, and flags whether any question's answer
 * type is UNKNOWN.
 */
package app.forms

import app.model3.AnswerType
import app.model3.Feature
import java.util.ArrayList

data class FormWithSections(
    val form: Feature,
    val sections: ArrayList<SectionWithQuestions>
) {
    /**
     * Computed once at construction, so later edits to the mutable ArrayLists are not reflected in
     * it.
     */
    val hasUnknownAnswerType: Boolean = this.sections.isNotEmpty() && this.sections.any { section ->
        section.questions.any { it.isAnswerTypeUnknown }
    }

    data class SectionWithQuestions(val section: Section, val questions: ArrayList<Question>) {
        data class Section(val id: Long, val formId: Long)
        data class Question(val sectionId: Long, val answerType: AnswerType) {
            val isAnswerTypeUnknown: Boolean = answerType == AnswerType.UNKNOWN
        }
    }
}
