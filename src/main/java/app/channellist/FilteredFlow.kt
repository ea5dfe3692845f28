/*
 * Wraps a flow of users. Collecting it subscribes to the upstream flow and re-emits one filter for
 * each user, in the same order and number. The nested collector does the mapping for each upstream
 * emission, so callers can wait for the first non-null filter.
 */
package app.channellist

import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each emitted user to the default messaging channel filter, or to null when there is no user. */
class FilteredFlow(val flow: Flow<User?>, val filters: Filters) : Flow<FilterObject?> {
    override suspend fun collect(collector: FlowCollector<FilterObject?>) {
        flow.collect(FilteredFlowCollector(collector, filters))
    }

    class FilteredFlowCollector(
        val collector: FlowCollector<FilterObject?>,
        val filters: Filters,
    ) : FlowCollector<User?> {
        override suspend fun emit(value: User?) {
            collector.emit(
                if (value == null) {
                    // With no user, null is emitted in place of a filter.
                    null
                } else {
                    // For a user with id u1 this yields type == messaging AND members in [u1].
                    Filters.and(
                        Filters.eq("type", "messaging"),
                        Filters.`in`("members", listOf(value.id)),
                    )
                },
            )
        }
    }
}
