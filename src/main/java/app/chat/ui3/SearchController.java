/*
 * Contract for a message search view: paged messages, offline status, selected channels and the
 * current query, plus callbacks for query edits, channel selection by string and actions on a
 * message.
 */
package app.chat.ui3;

import io.getstream.chat.android.models.Channel;
import io.getstream.chat.android.models.Message;

import java.util.Set;

import androidx.paging.compose.LazyPagingItems;

public interface SearchController {

  LazyPagingItems<Message> getMessages();

  boolean isOffline();

  Set<Channel> getSelectedChannels();

  String getQuery();

  void onQueryChanged(String query);

  void onChannelSelected(String channel);

  void onMessageAction(Message message, String action);
}
