/*
 * Creates a StateMachineImpl by filling a fresh StateBuilder through StateMachineBuilder, then
 * handing the builder's initial state, transitions and fallback handler to the machine.
 */
package app.state

import builder.StateBuilder
import statemachine.StateMachineImpl

class StateMachineFactory(
    private val initialState: AttachmentList.State,
    private val attachmentList: AttachmentList
) : () -> StateMachineImpl<AttachmentList.State, AttachmentList.Event> {

    override fun invoke(): StateMachineImpl<AttachmentList.State, AttachmentList.Event> {
        val stateMachineBuilder = StateBuilder<AttachmentList.State, AttachmentList.Event>()
        StateMachineBuilder(initialState, attachmentList).invoke(stateMachineBuilder)
        // StateMachineBuilder sets initialState from a non-null constructor value, so this throw
        // fires only if the builder leaves it unset.
        val initialState = stateMachineBuilder.initialState
            ?: throw IllegalStateException("Initial state must be set!")
        return StateMachineImpl(
            initialState,
            stateMachineBuilder.transitions,
            stateMachineBuilder.invalidEventHandler
        )
    }
}
