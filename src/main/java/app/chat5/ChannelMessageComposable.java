/*
 * Restart block for the channel list screen: it captures the fourteen values of one
 * ChatScreensKt.ChannelListScreen call plus two change-flag words. On each Compose re-invocation
 * it repeats that call with the same values and the supplied Composer. Nothing is recomputed here:
 * the image URL, thread, message flows, attachment and preview callbacks and the back action all
 * come straight from the constructor.
 */
package app.chat5;

import android.net.Uri;

import io.getstream.chat.android.models.Channel;
import io.getstream.chat.android.models.Message;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChannelMessageComposable implements Function2 {
    public final /* synthetic */ Uri $imageUri;
    public final /* synthetic */ Channel $channel;
    public final /* synthetic */ Function0 $onBackClick;
    public final /* synthetic */ ChatStateStore $state;
    public final /* synthetic */ Message $thread;
    public final /* synthetic */ w3.e_2 $messageList;
    public final /* synthetic */ w3.e_2 $messageInput;
    public final /* synthetic */ Function2 $onSendMessage;
    public final /* synthetic */ Function1 $onAttachmentStateChange;
    public final /* synthetic */ Function1 $onAttachmentRemoved;
    public final /* synthetic */ Function0 $onPreviewVisibilityChange;
    public final /* synthetic */ Function1 $onPreviewImagePicked;
    public final /* synthetic */ Function1 $onImageUrlChanged;
    public final /* synthetic */ String $imageUrl;
    /**
     * First change-flag word; invoke ORs in 1 to force the replay, so a stored 4 becomes 5 before
     * updateChangedFlags sees it.
     */
    public final /* synthetic */ int $$changed;
    /**
     * Second change-flag word for the later parameters; it is passed through updateChangedFlags
     * without the force bit.
     */
    public final /* synthetic */ int $arg12;

    /**
     * Constructor order matches the argument order of the ChannelListScreen call in invoke, and
     * keeping them aligned is what stops the several Function1 callbacks from being swapped.
     */
    public ChannelMessageComposable(final String $imageUrl, final Message $thread, final w3.e_2 $messageList, final w3.e_2 $messageInput, final Uri $imageUri,
            final Function1 $onAttachmentStateChange, final Function1 $onAttachmentRemoved, final Function2 $onSendMessage,
            final Function0 $onPreviewVisibilityChange, final Function1 $onPreviewImagePicked, final Function1 $onImageUrlChanged,
            final Channel $channel, final Function0 $onBackClick, final ChatStateStore $state, int $changed, int $changed1) {
        this.$imageUrl = $imageUrl;
        this.$thread = $thread;
        this.$messageList = $messageList;
        this.$messageInput = $messageInput;
        this.$imageUri = $imageUri;
        this.$onAttachmentStateChange = $onAttachmentStateChange;
        this.$onAttachmentRemoved = $onAttachmentRemoved;
        this.$onSendMessage = $onSendMessage;
        this.$onPreviewVisibilityChange = $onPreviewVisibilityChange;
        this.$onPreviewImagePicked = $onPreviewImagePicked;
        this.$onImageUrlChanged = $onImageUrlChanged;
        this.$channel = $channel;
        this.$onBackClick = $onBackClick;
        this.$state = $state;
        this.$$changed = $changed;
        this.$arg12 = $changed1;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int $dirty1 = RecomposeScopeImplKt.updateChangedFlags(this.$arg12);
        // The local names below do not describe what they hold; for example $thread holds the
        // image Uri and dirty holds the back-click callback. Each is just the field copied on the
        // same row and passed on in order.
        String invoke = this.$imageUrl;
        Message message = this.$thread;
        w3.e_2 channelFlow = this.$messageList;
        w3.e_2 $modifier = this.$messageInput;
        Uri $thread = this.$imageUri;
        Function1 $modes = this.$onAttachmentStateChange;
        Function1 $threadPaginationState = this.$onAttachmentRemoved;
        Function2 $imageSize = this.$onSendMessage;
        Function0 $Result = this.$onPreviewVisibilityChange;
        Function1 $entries = this.$onPreviewImagePicked;
        Function1 atMillis = this.$onImageUrlChanged;
        Channel channel = this.$channel;
        Function0 dirty = this.$onBackClick;
        ChatStateStore $loadMoreComplete = this.$state;
        // Argument order must follow ChannelListScreen's parameters, with the Composer and both
        // flag words last.
        ChatScreensKt.ChannelListScreen(invoke, message, channelFlow, $modifier, $thread, $modes, $threadPaginationState, $imageSize, $Result, $entries, atMillis, channel, dirty, $loadMoreComplete, $composer, $dirty, $dirty1);
        return Unit.INSTANCE;
    }
}
