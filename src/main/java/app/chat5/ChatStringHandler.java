/*
 * Turns a submitted string into a background add-channel job: each call launches
 * AddChannelContinuation on the stored scope, carrying the view model, the string and the third
 * captured value.
 */
package app.chat5;

import app.parcel2.ColorUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChatStringHandler implements Function1 {
    public final /* synthetic */ uk.f_2 $coroutineScope;
    public final /* synthetic */ ChannelListViewModel $brush;
    public final /* synthetic */ T0.s0_2 $queueItem;

    public ChatStringHandler(final uk.f_2 $coroutineScope, final  ChannelListViewModel $brush, final  T0.s0_2 $queueItem) {
        this.$coroutineScope = $coroutineScope;
        this.$brush = $brush;
        this.$queueItem = $queueItem;
    }

    public Object invoke(Object p1) {
        String $doMapping = (String)p1;

        // Invoke returns Unit as soon as the launch call does; the work runs in the launched
        // coroutine, so any result or error surfaces there and not to this caller.
        ColorUtils.launch(this.$coroutineScope, null, null, new AddChannelContinuation(this.$brush, $doMapping, this.$queueItem, null), 3);
        return Unit.INSTANCE;
    }
}
