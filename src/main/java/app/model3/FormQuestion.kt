package app.model3

/**
 * One question of a form section (table form_question), matched across revisions by its
 * questionLinkGuid. The answer type is stored as its constant name.
 */
data class FormQuestion(
    @JvmField val id: Long?,

    @JvmField val guid: String,

    @JvmField val questionLinkGuid: String,

    @JvmField val question: String?,

    @JvmField val isRequired: Boolean,

    @JvmField val answerType: AnswerType,

    @JvmField val sortOrder: Long,

    @JvmField val sectionId: Long,

    @JvmField val otherListOpt: String?,

    @JvmField val revision: Long,

    @JvmField val parentQuestionId: String?,

    @JvmField val parentQuestionAnswer: Boolean?
) {
    /** A question as the sync writes it: the answer type still as the server's text. */
    data class Partial(
        @JvmField val id: Long,

        @JvmField val guid: String,

        @JvmField val questionLinkGuid: String,

        @JvmField val question: String?,

        @JvmField val isRequired: Boolean,

        @JvmField val answerType: String,

        @JvmField val sortOrder: Long,

        @JvmField val sectionId: Long,

        @JvmField val otherListOpt: String?,

        @JvmField val revision: Long,

        @JvmField val parentQuestionId: String?,

        @JvmField val parentQuestionAnswer: Boolean?
    )
}
