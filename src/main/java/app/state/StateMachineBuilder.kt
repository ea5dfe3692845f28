/*
 * Builds the transition table for an AttachmentList state machine by filling a StateBuilder in
 * place. It sets the initial state and a fallback handler, then registers one map from event class
 * to handler for each of nine state classes. Each handler takes the current state and the event
 * and returns the next state. The builder must run before the StateBuilder's values are read, as
 * StateMachineFactory does. Running it again on the same StateBuilder replaces each state's map
 * rather than merging into it.
 */
package app.state

import builder.StateBuilder
import kotlin.reflect.KClass

/**
 * Holds the starting state and the AttachmentList that is handed to the handlers needing it; both
 * are fixed for the life of this builder, so every StateBuilder it fills gets the same initial
 * state.
 */
class StateMachineBuilder(
    private val initialState: AttachmentList.State,
    private val attachmentList: AttachmentList
) : (StateBuilder<AttachmentList.State, AttachmentList.Event>) -> Unit {

    /**
     * The suppression covers the casts below. Handlers such as EventToStateMapper are declared for
     * narrower state and event types, and each cast widens one to the shared function type.
     * Generic parameters are erased at runtime, so the cast does not check them; a mismatch would
     * surface only as a ClassCastException when the handler is called. Each handler must therefore
     * be filed under exactly the state class and event class its parameters accept.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(stateBuilder: StateBuilder<AttachmentList.State, AttachmentList.Event>) {
        // StateMachineFactory reads this value back and throws if it is still null, so this
        // assignment is required before the builder is used.
        stateBuilder.initialState = initialState
        // A new InvalidEventHandler is made per build and shares this builder's AttachmentList,
        // whose logger it uses to report the event before returning the state unchanged.
        stateBuilder.invalidEventHandler = InvalidEventHandler(this.attachmentList)
        // Handlers are looked up by the current state's class, then by the event's class
        val transitions = stateBuilder.transitions

        // LinkedHashMap keeps insertion order, so a map's entries iterate in the order registered
        // here. Idle has entries for eight events: every event used below except Started and Sync.
        val idleHandlers = LinkedHashMap<KClass<out AttachmentList.Event>, (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State>()
        // This mapper's parameters are Idle and Load, which is why it is filed under exactly this
        // pair; e.g. Load(s, o) arriving in Idle yields Loaded(s, o).
        idleHandlers[AttachmentList.Event.Load::class] =
            EventToStateMapper as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        // The mapper's name does not say which pair it serves; this key, under Idle, is what ties
        // it to Fail, matching its declared parameters.
        idleHandlers[AttachmentList.Event.Fail::class] =
            StateEventMapper as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        idleHandlers[AttachmentList.Event.Pause::class] =
            IdlePauseHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        idleHandlers[AttachmentList.Event.Start::class] =
            IdleStartHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        idleHandlers[AttachmentList.Event.Resume::class] =
            IdleResumeHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        idleHandlers[AttachmentList.Event.Reset::class] =
            IdleResetHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        idleHandlers[AttachmentList.Event.Close::class] =
            IdleCloseHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        idleHandlers[AttachmentList.Event.Stop::class] =
            IdleStopHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        // Assigning into transitions replaces any map already stored for Idle, so all of a state's
        // entries must be collected before this line.
        transitions[AttachmentList.State.Idle::class] = idleHandlers

        // Loaded has the same eight events as Idle, each with its own handler.
        val loadedHandlers = LinkedHashMap<KClass<out AttachmentList.Event>, (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State>()
        loadedHandlers[AttachmentList.Event.Load::class] =
            LoadedLoadHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        loadedHandlers[AttachmentList.Event.Fail::class] =
            LoadedFailHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        loadedHandlers[AttachmentList.Event.Pause::class] =
            LoadedPauseHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        loadedHandlers[AttachmentList.Event.Start::class] =
            LoadedStartHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        loadedHandlers[AttachmentList.Event.Resume::class] =
            LoadedResumeHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        loadedHandlers[AttachmentList.Event.Reset::class] =
            LoadedResetHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        loadedHandlers[AttachmentList.Event.Close::class] =
            LoadedCloseHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        loadedHandlers[AttachmentList.Event.Stop::class] =
            LoadedStopHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        transitions[AttachmentList.State.Loaded::class] = loadedHandlers

        // Failed has seven entries; Load is not registered, so a Load arriving while Failed finds
        // no handler in this map, unlike in Idle and Loaded.
        val failedHandlers = LinkedHashMap<KClass<out AttachmentList.Event>, (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State>()
        failedHandlers[AttachmentList.Event.Fail::class] =
            FailedFailHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        failedHandlers[AttachmentList.Event.Pause::class] =
            FailedPauseHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        failedHandlers[AttachmentList.Event.Start::class] =
            FailedStartHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        failedHandlers[AttachmentList.Event.Resume::class] =
            FailedResumeHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        failedHandlers[AttachmentList.Event.Reset::class] =
            FailedResetHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        failedHandlers[AttachmentList.Event.Close::class] =
            FailedCloseHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        failedHandlers[AttachmentList.Event.Stop::class] =
            FailedStopHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        transitions[AttachmentList.State.Failed::class] = failedHandlers

        // Starting has only Close, Load and Started; Started is registered for no other state, so
        // it has a handler only while Starting.
        val startingHandlers = LinkedHashMap<KClass<out AttachmentList.Event>, (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State>()
        startingHandlers[AttachmentList.Event.Close::class] =
            StartingCloseHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        startingHandlers[AttachmentList.Event.Load::class] =
            StartingLoadHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        startingHandlers[AttachmentList.Event.Started::class] =
            StartingStartedHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        transitions[AttachmentList.State.Active.Starting::class] = startingHandlers

        // Syncing has seven entries, with neither Pause nor Start; Sync is registered under this
        // state alone.
        val syncingHandlers = LinkedHashMap<KClass<out AttachmentList.Event>, (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State>()
        syncingHandlers[AttachmentList.Event.Load::class] =
            SyncingLoadHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        syncingHandlers[AttachmentList.Event.Fail::class] =
            SyncingFailHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        syncingHandlers[AttachmentList.Event.Resume::class] =
            SyncingResumeHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        syncingHandlers[AttachmentList.Event.Reset::class] =
            SyncingResetHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        syncingHandlers[AttachmentList.Event.Close::class] =
            SyncingCloseHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        syncingHandlers[AttachmentList.Event.Stop::class] =
            SyncingStopHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        syncingHandlers[AttachmentList.Event.Sync::class] =
            SyncingSyncHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        transitions[AttachmentList.State.Active.Syncing::class] = syncingHandlers

        // Running has seven entries; Pause is the one of Idle's eight events that it lacks.
        val runningHandlers = LinkedHashMap<KClass<out AttachmentList.Event>, (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State>()
        runningHandlers[AttachmentList.Event.Load::class] =
            RunningLoadHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        runningHandlers[AttachmentList.Event.Fail::class] =
            RunningFailHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        runningHandlers[AttachmentList.Event.Start::class] =
            RunningStartHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        runningHandlers[AttachmentList.Event.Resume::class] =
            RunningResumeHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        runningHandlers[AttachmentList.Event.Reset::class] =
            RunningResetHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        runningHandlers[AttachmentList.Event.Close::class] =
            RunningCloseHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        runningHandlers[AttachmentList.Event.Stop::class] =
            RunningStopHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        transitions[AttachmentList.State.Active.Running::class] = runningHandlers

        // Stopping has only two entries, Close and Load.
        val stoppingHandlers = LinkedHashMap<KClass<out AttachmentList.Event>, (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State>()
        // Unlike the other handlers, which are referenced without construction, this one is built
        // with the AttachmentList, so each build makes a fresh instance tied to that list.
        val stoppingCloseHandler = StoppingCloseHandler(attachmentList)
        stoppingHandlers[AttachmentList.Event.Close::class] =
            stoppingCloseHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        stoppingHandlers[AttachmentList.Event.Load::class] =
            StoppingLoadHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        transitions[AttachmentList.State.Active.Stopping::class] = stoppingHandlers

        // Updating has all eight of Idle's events, including Pause, which Syncing and Running
        // lack.
        val updatingHandlers = LinkedHashMap<KClass<out AttachmentList.Event>, (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State>()
        updatingHandlers[AttachmentList.Event.Load::class] =
            UpdatingLoadHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        updatingHandlers[AttachmentList.Event.Fail::class] =
            UpdatingFailHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        updatingHandlers[AttachmentList.Event.Start::class] =
            UpdatingStartHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        updatingHandlers[AttachmentList.Event.Pause::class] =
            UpdatingPauseHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        updatingHandlers[AttachmentList.Event.Resume::class] =
            UpdatingResumeHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        updatingHandlers[AttachmentList.Event.Reset::class] =
            UpdatingResetHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        updatingHandlers[AttachmentList.Event.Close::class] =
            UpdatingCloseHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        updatingHandlers[AttachmentList.Event.Stop::class] =
            UpdatingStopHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        transitions[AttachmentList.State.Active.Updating::class] = updatingHandlers

        // Stopped has only Load and Close, the same two events as Stopping.
        val stoppedHandlers = LinkedHashMap<KClass<out AttachmentList.Event>, (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State>()
        stoppedHandlers[AttachmentList.Event.Load::class] =
            StoppedLoadHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        stoppedHandlers[AttachmentList.Event.Close::class] =
            StoppedCloseHandler as (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State
        // This is the ninth and last state registered; a state class not listed in this method has
        // no entry in transitions.
        transitions[AttachmentList.State.Active.Stopped::class] = stoppedHandlers
    }
}
