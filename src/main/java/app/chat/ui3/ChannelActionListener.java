/*
 * Callback contract for channel actions: a manage-members selection change, a leave-channel event,
 * and four notifications that each pass the affected Channel.
 */
package app.chat.ui3;

import io.getstream.chat.android.models.Channel;

public interface ChannelActionListener {

    void onSelectionChanged(ManageMembersAction item);

    void onEvent(LeaveChannelAction item);

    void onChannelUpdated(Channel channel);

    void onChannelHidden(Channel channel);

    void onChannelMuted(Channel channel);

    void onChannelDeleted(Channel channel);
}
