/*
 * Helpers that feed a LiveDataList mediator. One attaches a stream-backed source and removes it
 * again when a job ends; the other derives a new list from two sources.
 */
package chat.ui.utils

import adapters.LiveValueAdapters
import app.channellist.ChannelListObservers
import app.util2.LiveDataList
import coroutines.Lifecycle
import coroutines.ProtobufTag
import streams.DataStream

/**
 * Adds [source] as a source of this mediator and removes it again once the job of [context] completes.
 */
public fun LiveDataList<Any?>.observeSource(
    context: ProtobufTag,
    source: DataStream<Any?>,
    observer: ChannelListObservers.SourceObserver
) {
    val s = LiveValueAdapters.fromStream(source, context, 2)
    addSource(s, observer);
    // The source is removed only when the context holds a Lifecycle.State element; without one,
    // the source stays attached.
    context[Lifecycle.State]?.addCompletionHandler(StateUpdateLambda(0, this, s));
}

public fun LiveDataList<Any?>.combine(
    liveData: LiveDataList<Any?>,
    block: (Any?, Any?) -> Any?
): LiveDataList<Any?> {
    return LiveDataList<Any?>().apply {
        // Both sources run the same block on the current values of both, so the result is
        // recomputed when either changes; a side with no value yet passes null.
        addSource(this@combine, ObserverWrapper(CombineFirstLambda(
            this, block, this@combine, liveData
        )));
        addSource(liveData, ObserverWrapper(CombineSecondLambda(
            this, block, this@combine, liveData
        )));
    }
}
