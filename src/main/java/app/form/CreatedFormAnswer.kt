package app.form

import app.model3.AnswerType

/**
 * Information about answer and associated photos created by the user
 * for the Form capture.
 */
data class CreatedFormAnswer(
    /**
     * The question record Guid from the original form template
     */
    val formQuestionGuid: String,
    /**
     * The section record Guid from the original form template
     */
    val formSectionGuid: String,
    /**
     * The user specified answer
     */
    val answer: String?,
    /**
     * The user answer value type
     */
    val answerType: AnswerType,
    /**
     * The nullable photo database identifier
     */
    val photoId: Long?,
    /**
     * The nullable photo uri
     */
    val contentUri: String?,
    val remoteUrl: String?
) {
    /**
     * Data class representing the uniquely identifying information for an answer
     */
    data class Key(
        val questionGuid: String,
        val sectionGuid: String,
        val answer: String?,
        val answerType: AnswerType)

    /**
     * Unlike the nullable fields on CreatedFormAnswer, photoId and contentUri must be present
     * here. Only remoteUrl may be null.
     */
    data class PhotoInfo(
        val photoId: Long,
        val contentUri: String,
        val remoteUrl: String?
    )

}
