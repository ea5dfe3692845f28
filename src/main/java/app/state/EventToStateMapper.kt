/*
 * Turns a Load event received in Idle into a Loaded state holding that event's source and options,
 * ignoring the Idle state it replaces.
 */
package app.state

object EventToStateMapper : (AttachmentList.State.Idle, AttachmentList.Event.Load) -> AttachmentList.State {
    override fun invoke(
        state: AttachmentList.State.Idle,
        event: AttachmentList.Event.Load
    ): AttachmentList.State {
        return AttachmentList.State.Loaded(event.source, event.options)
    }
}
