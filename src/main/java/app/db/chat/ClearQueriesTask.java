package app.db.chat;

import room.ConnectionPool;
import androidx.room.RoomDatabase;
import sqlite.Connection;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class ClearQueriesTask implements Callable {
  public final ChatQueryRepository database;

  public ClearQueriesTask(ChatQueryRepository chatQueryRepository) {
    this.database = chatQueryRepository;
  }

  @Override
  public final Object call() {
    ConnectionPool deleteStatement = this.database.deleteStatement;
    RoomDatabase roomDatabase = this.database.database;
    // The statement is taken before the transaction and handed back in finally, even when
    // execution throws.
    Connection statement = deleteStatement.a();
    roomDatabase.beginTransaction();

    try {
      statement.b0();
      // q() is reached only after b0() succeeds; l() runs either way.
      roomDatabase.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      roomDatabase.endTransaction();
      deleteStatement.c(statement);
    }
  }
}
