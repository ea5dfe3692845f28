package app.timecard3

import app.firebase.TimeCardResponseBody

/**
 * Describes an error entity together with the code and description of the record it refers to.
 */
class ErrorLineFormatter : (TimeCardResponseBody.ResponseError.ErrorEntity, String?, String?) -> String {
    /**
     * A missing code or description is written as "null", e.g. "code: null\n\t\tdescription:
     * null".
     */
    override fun invoke(
        entity: TimeCardResponseBody.ResponseError.ErrorEntity,
        errorLine2: String?,
        errorLine3: String?
    ): String =
        "${entity.entityType}:\n\t\t${entity.valueType}: ${entity.value}\n\t\tcode: $errorLine2\n\t\tdescription: $errorLine3"
}
