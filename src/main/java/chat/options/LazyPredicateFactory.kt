/*
 * Function object that turns a predicate provider into a LazyPredicate; each call builds a fresh
 * wrapper and does not call the provider until a channel is checked.
 */
package chat.options

import io.getstream.chat.android.ui.feature.channels.list.ChannelListView.ChannelOptionVisibilityPredicate

/**
 * Wraps a predicate provider into a [LazyPredicate].
 */
internal object LazyPredicateFactory : (() -> ChannelOptionVisibilityPredicate) -> LazyPredicate {
    override fun invoke(realPredicate: () -> ChannelOptionVisibilityPredicate): LazyPredicate {
        return LazyPredicate(realPredicate)
    }
}
