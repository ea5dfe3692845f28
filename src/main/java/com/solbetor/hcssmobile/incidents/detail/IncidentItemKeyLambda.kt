/*
 * Maps a list index to a key by passing that element to the given lambda. An index outside the
 * list throws IndexOutOfBoundsException.
 */
package com.solbetor.hcssmobile.incidents.detail

class IncidentItemKeyLambda(
    private val UserInfo: NullResultLambda,
    private val value: List<*>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        val attachments = value
        val attachmentKey = attachments[index]
        return UserInfo(attachmentKey)
    }
}
