/*
 * Follows the current client state's u.e flow, or a flow holding null when there is no state.
 */
package app.chat6

import app.flows.ValueFlow
import kotlinx.coroutines.flow.flatMapLatest

internal fun ChatClientManagerImpl.chatFlatMap() =
    chatClientState.flatMapLatest {
        it?.u?.e ?: ValueFlow(null)
    }
