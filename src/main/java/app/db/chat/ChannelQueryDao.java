/*
 * Declares clear, find-by-id and insert operations, each taking a Kotlin Continuation and
 * returning Object.
 */
package app.db.chat;


public interface ChannelQueryDao {
  Object clearAll(kotlin.coroutines.Continuation continuation);

  Object findQueryById(String id, kotlin.coroutines.Continuation continuation);

  Object insertQuery(AbstractRecordedNearMissWrapper query, kotlin.coroutines.Continuation continuation);
}
