/*
 * Implements ChannelQueryDao over the stream_channel_query table of a ChatDatabase_Impl. Each
 * operation builds a Callable holding what it needs and passes it, with the caller's continuation,
 * to a CoroutineRoom helper. The constructor builds the insert adapter and the delete statement
 * once, and the Callables read them back from this instance. ClearQueriesTask, for example, takes
 * both database and deleteStatement from here.
 */
package app.db.chat;

import roomcoroutines.CoroutineRoom;

import androidx.room.RoomSQLiteQuery;
import converters.FilterObjectConverter;
import converters.StringListConverter;


import sorting.QuerySortConverter;

import android.os.CancellationSignal;

import io.getstream.chat.android.offline.repository.database.internal.ChatDatabase_Impl;

public final class ChatQueryRepository implements ChannelQueryDao {
  public final ChatDatabase_Impl database;
  public final ChannelQueryInsertAdapter insertAdapter;
  public final DeleteQueryStatement deleteStatement;
  public final FilterObjectConverter filterConverter = new FilterObjectConverter();
  public final QuerySortConverter sortConverter = new QuerySortConverter();
  public final StringListConverter listConverter = new StringListConverter();

  public ChatQueryRepository(ChatDatabase_Impl database) {
    this.database = database;
    this.insertAdapter = new ChannelQueryInsertAdapter(this, database);
    // Kind 0 makes DeleteQueryStatement produce "DELETE FROM stream_channel_query", so clearAll
    // removes every row in the table.
    this.deleteStatement = new DeleteQueryStatement(database, 0);
  }

  @Override
  public final Object findQueryById(String id, kotlin.coroutines.Continuation continuation) {
    // The 1 is the argument count and matches the single ? placeholder, which is bound just below.
    RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM stream_channel_query WHERE stream_channel_query.id=?", 1);
    // A null id is bound as SQL NULL. Because "id = NULL" is never true in SQL, no row is found in
    // that case.
    if (id == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, id);
    }
    QueryRowLoader rowLoader = new QueryRowLoader(this, statement, 0);
    return CoroutineRoom.d(this.database, true, new CancellationSignal(), rowLoader, continuation);
  }

  @Override
  public final Object clearAll(kotlin.coroutines.Continuation continuation) {
    ClearQueriesTask task = new ClearQueriesTask(this);
    return CoroutineRoom.c(database, task, continuation);
  }

  @Override
  public final Object insertQuery(AbstractRecordedNearMissWrapper query, kotlin.coroutines.Continuation continuation) {
    SingleRowQuery rowQuery = new SingleRowQuery(0, this, query);
    return CoroutineRoom.c(this.database, rowQuery, continuation);
  }
}
