/*
 * Declares read-only access to one chat channel's state. Ten accessors return ChannelItemAction
 * values. The Channel model, the cid, type and team strings, and the frozen flag are exposed
 * directly. Read state comes as an ObservableValue of ChannelUserRead, and tags, invites, member
 * ids, members and watcher ids come as untyped ObservableLists.
 */
package app.chat.channel;

import io.getstream.chat.android.models.Channel;
import io.getstream.chat.android.models.ChannelUserRead;

import state.ChannelItemAction;
import state.ObservableValue;

import statelist.ObservableList;

public interface ChannelState {
  ChannelItemAction getCreatedAt();

  ChannelItemAction getCreatedBy();

  ChannelItemAction getDeletedAt();

  Channel getChannelData();

  ChannelItemAction getHiddenAt();

  ChannelItemAction getLastMessageAt();

  ChannelItemAction getMuteExpiry();

  ChannelItemAction getTruncatedAt();

  ChannelItemAction getUpdatedAt();

  ChannelItemAction getCooldown();

  ChannelItemAction getArchivedAt();

  String getCid();

  String getType();

  String getTeam();

  ObservableValue<ChannelUserRead> getReads();

  ObservableList getFilterTags();

  ObservableList getInvites();

  ObservableList getMemberIds();

  ObservableList getMembers();

  ObservableList getWatcherIds();

  boolean isFrozen();
}
