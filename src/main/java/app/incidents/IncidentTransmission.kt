/*
 * Pairs an incident transmission id with its transmission status.
 */
package app.incidents

import app.model3.TransmissionStatus

data class IncidentTransmission(val id: Long, val status: TransmissionStatus)
