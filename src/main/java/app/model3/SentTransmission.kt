package app.model3

/**
 * completedTimestamp defaults to epoch millis at construction, only for SUCCESSFUL status, and
 * null otherwise.
 */
data class SentTransmission(
    val associatedId:        Long,
    val transmissionType:    TransmissionType,
    val transmissionStatus:  TransmissionStatus,
    val responseCode:        Int,
    val responseBody:        String?,
    // If the transmission was a success, add its timestamp.
    val completedTimestamp:  Long?        =
        if (transmissionStatus == TransmissionStatus.SUCCESSFUL)
            System.currentTimeMillis()
        else null
)
