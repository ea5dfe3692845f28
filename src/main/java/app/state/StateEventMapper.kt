/*
 * Turns a Fail event received in Idle into a Failed state holding the event's error; the Idle
 * state it replaces is discarded.
 */
package app.state

object StateEventMapper : (AttachmentList.State.Idle, AttachmentList.Event.Fail) -> AttachmentList.State {
    override fun invoke(
        state: AttachmentList.State.Idle,
        event: AttachmentList.Event.Fail
    ): AttachmentList.State {
        return AttachmentList.State.Failed(event.error)
    }
}
