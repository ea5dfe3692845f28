/*
 * Describes a form recorded for a job, with its created, modified and sent times, local and remote
 * file locations, and signed and ready-to-send flags. Each nested class carries an id plus the
 * fields of one change to that form.
 */
package app.model3

import java.time.OffsetDateTime

public data class RecordedForm(
    val id:           Long?,
    val guid:         String?,
    val jobId:        Long,
    val formId:       Long,
    val date:         OffsetDateTime,
    val modified:     OffsetDateTime,
    val sent:         OffsetDateTime?,
    val localFileUri:       String?,
    val remoteFileUrl:       String?,
    val isSigned:     Boolean,
    val readyToSend:  Boolean
) {
    /**
     * By default this marks the form signed and sets modified to the time this object is built.
     */
    data class Signed(
        val id:          Long,
        val isSigned:    Boolean   = true,
        val modified:    OffsetDateTime = OffsetDateTime.now()
    )
    data class Send(
        val id:          Long,
        val readyToSend: Boolean = true
    )

    /**
     * Only id, guid and sent time are required; by default both file locations are null and
     * readyToSend is false.
     */
    data class Sent(
        val id:       Long,
        val guid:     String,
        val sent:     OffsetDateTime,
        val localFileUri:     String? = null,
        val remoteFileUrl:   String? = null,
        val readyToSend: Boolean     = false
    )

    data class PdfDownloaded(
        val id:       Long,
        val localFileUri:   String
    )

    /**
     * modified defaults to the time this object is built, not to timestamp.
     */
    data class Date(
        val id:        Long,
        val timestamp: OffsetDateTime,
        val modified:  OffsetDateTime = OffsetDateTime.now()
    )
}
