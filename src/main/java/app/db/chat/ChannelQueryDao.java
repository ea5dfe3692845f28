package app.db.chat;

import coroutines.InsertQueryContinuation;

/**
 * Kotlin suspend convention: each method takes a continuation and returns Object.
 */
public interface ChannelQueryDao {
  Object clearAll(ClearQueriesContinuation continuation);

  Object findQueryById(String id, FindQueryContinuation continuation);

  Object insertQuery(AbstractRecordedNearMissWrapper query, InsertQueryContinuation continuation);
}
