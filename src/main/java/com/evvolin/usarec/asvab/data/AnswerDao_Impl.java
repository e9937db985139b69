/*
 * Stores and loads ManagedAnswer rows in SQLite through Room, turning each answer's id, two
 * question identifiers and text into statement parameters, and turning cursor rows back into
 * answers. The constructor builds one insert adapter, one delete adapter, one update adapter and
 * one shared delete-by-id statement, all bound to the same database, and the public methods only
 * drive them. Every write runs between beginTransaction and endTransaction and is committed only
 * if setTransactionSuccessful is reached, so an exception leaves the table unchanged. Reads run a
 * plain select and map each row back column by column.
 */
package com.evvolin.usarec.asvab.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evvolin.usarec.asvab.data.managed.ManagedAnswer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class AnswerDao_Impl extends AnswerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ManagedAnswer> __insertionAdapterOfManagedAnswer;

  private final EntityDeletionOrUpdateAdapter<ManagedAnswer> __deletionAdapterOfManagedAnswer;

  private final EntityDeletionOrUpdateAdapter<ManagedAnswer> __updateAdapterOfManagedAnswer;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAnswer;

  public AnswerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfManagedAnswer = new EntityInsertionAdapter<ManagedAnswer>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR IGNORE, a row that breaks a key or uniqueness constraint is skipped rather than
        // failing, and the insert methods then report -1 for it instead of a row id.
        return "INSERT OR IGNORE INTO `ManagedAnswer` (`_id`,`correctQuestionIdentifier`,`incorrectQuestionIdentifier`,`text`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ManagedAnswer entity) {
        // Each nullable property is bound as SQL NULL when it is null. Positions 1 to 4 follow the
        // column list in the query, so reordering one requires reordering the other.
        if (entity.get_id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.get_id());
        }
        if (entity.getCorrectQuestionIdentifier() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCorrectQuestionIdentifier());
        }
        if (entity.getIncorrectQuestionIdentifier() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getIncorrectQuestionIdentifier());
        }
        if (entity.getText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getText());
        }
      }
    };
    this.__deletionAdapterOfManagedAnswer = new EntityDeletionOrUpdateAdapter<ManagedAnswer>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `ManagedAnswer` WHERE `_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ManagedAnswer entity) {
        // Only _id identifies the row. A null _id makes the clause compare against NULL, which
        // matches no row, so the delete does nothing.
        if (entity.get_id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.get_id());
        }
      }
    };
    this.__updateAdapterOfManagedAnswer = new EntityDeletionOrUpdateAdapter<ManagedAnswer>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR IGNORE skips an update that breaks a key or uniqueness constraint. A foreign key
        // violation still throws, and the enclosing transaction then rolls back.
        return "UPDATE OR IGNORE `ManagedAnswer` SET `_id` = ?,`correctQuestionIdentifier` = ?,`incorrectQuestionIdentifier` = ?,`text` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ManagedAnswer entity) {
        if (entity.get_id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.get_id());
        }
        if (entity.getCorrectQuestionIdentifier() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCorrectQuestionIdentifier());
        }
        if (entity.getIncorrectQuestionIdentifier() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getIncorrectQuestionIdentifier());
        }
        if (entity.getText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getText());
        }
        // The _id is bound twice, at 1 for SET and at 5 for WHERE. An answer with _id 7 yields SET
        // `_id` = 7 ... WHERE `_id` = 7, so the key stays the same and only the other three
        // columns are rewritten.
        if (entity.get_id() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.get_id());
        }
      }
    };
    // Unlike the adapters, this statement has no entity to bind from; deleteAnswer binds the raw
    // id each time it acquires the statement.
    this.__preparedStmtOfDeleteAnswer = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ManagedAnswer WHERE _id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ManagedAnswer answer) {
    // Throws if called from inside a suspending transaction, which this blocking call could not
    // join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the new row id, or -1 when OR IGNORE skipped the row.
      final long _result = __insertionAdapterOfManagedAnswer.insertAndReturnId(answer);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final ManagedAnswer... answer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in argument order, one per answer, all inserted in one transaction. With
      // three answers where the second clashes on _id, the result looks like [id1, -1, id3].
      final List<Long> _result = __insertionAdapterOfManagedAnswer.insertAndReturnIdsList(answer);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<? extends ManagedAnswer> answer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Works like the varargs form but takes a list; an empty list gives an empty result.
      final List<Long> _result = __insertionAdapterOfManagedAnswer.insertAndReturnIdsList(answer);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ManagedAnswer answer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfManagedAnswer.handle(answer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ManagedAnswer answer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle's count of changed rows is dropped, so an answer whose _id has no row updates
      // nothing and raises no error.
      __updateAdapterOfManagedAnswer.handle(answer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends ManagedAnswer> answer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each answer is updated in turn inside the single transaction, so a thrown foreign key
      // error also rolls back the earlier updates.
      __updateAdapterOfManagedAnswer.handleMultiple(answer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long upsert(final ManagedAnswer answer) {
    // The inherited upsert body runs inside this transaction, so any writes it makes through this
    // DAO nest in it and commit or roll back together.
    __db.beginTransaction();
    try {
      final long _result = super.upsert(answer);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends ManagedAnswer> answers) {
    __db.beginTransaction();
    try {
      super.upsert(answers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAnswer(final long id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction and released in finally
    // after it ends. This lets a later deleteAnswer reuse it even when this delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAnswer.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // An id with no matching row changes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAnswer.release(_stmt);
    }
  }

  @Override
  public List<ManagedAnswer> getAllAnswers() {
    final String _sql = "select * from ManagedAnswer";
    // The query has zero arguments. The pooled RoomSQLiteQuery is released in finally, together
    // with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not first copied into memory; null means no cancellation signal is
    // passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, so a missing column throws
      // here rather than reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCorrectQuestionIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "correctQuestionIdentifier");
      final int _cursorIndexOfIncorrectQuestionIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "incorrectQuestionIdentifier");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      // The list is sized from the row count; an empty table gives an empty list, never null.
      final List<ManagedAnswer> _result = new ArrayList<ManagedAnswer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _tmpId;
        // isNull is checked first because getLong on a NULL column returns 0, which would make a
        // missing id look like id 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpCorrectQuestionIdentifier;
        if (_cursor.isNull(_cursorIndexOfCorrectQuestionIdentifier)) {
          _tmpCorrectQuestionIdentifier = null;
        } else {
          _tmpCorrectQuestionIdentifier = _cursor.getString(_cursorIndexOfCorrectQuestionIdentifier);
        }
        final String _tmpIncorrectQuestionIdentifier;
        if (_cursor.isNull(_cursorIndexOfIncorrectQuestionIdentifier)) {
          _tmpIncorrectQuestionIdentifier = null;
        } else {
          _tmpIncorrectQuestionIdentifier = _cursor.getString(_cursorIndexOfIncorrectQuestionIdentifier);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _result.add(new ManagedAnswer(_tmpId,_tmpCorrectQuestionIdentifier,_tmpIncorrectQuestionIdentifier,_tmpText));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Answers use no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
