/*
 * Holds the same two read-only fields as ActivationToken: a sequence and a master GUID.
 */
package app.session

class ActivationTokenCopy(
    val sequence: Long,
    val masterGuid: String
)
