/*
 * Holds an immutable pair of a sequence number and a master GUID string.
 */
package app.session

class ActivationToken(
    val sequence: Long,
    val masterGuid: String
)
