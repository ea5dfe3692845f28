/*
 * Empties stream_channel_query by running the repository's shared delete statement inside a
 * transaction, and returns Unit.INSTANCE as the result.
 */
package app.db.chat;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class ClearQueriesTask implements Callable {
  public final ChatQueryRepository database;

  public ClearQueriesTask(ChatQueryRepository chatQueryRepository) {
    this.database = chatQueryRepository;
  }

  @Override
  public final Object call() {
    SharedSQLiteStatement deleteStatement = this.database.deleteStatement;
    RoomDatabase roomDatabase = this.database.database;
    // The statement is acquired before the transaction begins. It is handed back in the finally
    // block, so it is returned even when the delete throws.
    SupportSQLiteStatement statement = deleteStatement.acquire();
    roomDatabase.beginTransaction();

    try {
      statement.executeUpdateDelete();
      // setTransactionSuccessful is reached only after the delete succeeds; endTransaction runs
      // either way.
      roomDatabase.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // If setTransactionSuccessful was not reached, ending the transaction rolls back the delete.
      roomDatabase.endTransaction();
      deleteStatement.release(statement);
    }
  }
}
