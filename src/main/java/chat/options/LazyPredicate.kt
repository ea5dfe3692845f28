/*
 * Wraps a provider function as a visibility predicate so that the real predicate is chosen at
 * check time, not at construction.
 */
package chat.options

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.ui.feature.channels.list.ChannelListView.ChannelOptionVisibilityPredicate

/**
 * Resolves the real predicate from [predicateProvider] on every call.
 */
internal class LazyPredicate internal constructor(
    private val predicateProvider: () -> ChannelOptionVisibilityPredicate,
) : ChannelOptionVisibilityPredicate {
    override fun invoke(channel: Channel): Boolean {
        // Nothing is cached: the provider runs once for each channel checked.
        return predicateProvider().invoke(channel)
    }
}
