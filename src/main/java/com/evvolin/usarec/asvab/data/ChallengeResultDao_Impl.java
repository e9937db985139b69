/*
 * Stores and loads `ManagedChallengeResultCore` rows, each linking a challenge item id, an answer
 * id and an `Instant` time. Three statement adapters (insert, delete, update) are built in the
 * constructor, and every write method runs one of them inside its own transaction on the shared
 * `__db`. The `time` field passes through one `InstantConverter` in both directions: to a nullable
 * `Long` on write, and back to an `Instant` when `getAllChallengeResults` reads rows. The upsert
 * overloads wrap the superclass logic in a transaction.
 */
package com.evvolin.usarec.asvab.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evvolin.usarec.asvab.data.managed.ManagedChallengeResultCore;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChallengeResultDao_Impl extends ChallengeResultDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ManagedChallengeResultCore> __insertionAdapterOfManagedChallengeResultCore;

  private final EntityDeletionOrUpdateAdapter<ManagedChallengeResultCore> __deletionAdapterOfManagedChallengeResultCore;

  private final EntityDeletionOrUpdateAdapter<ManagedChallengeResultCore> __updateAdapterOfManagedChallengeResultCore;

  // The one converter instance is shared by both binding adapters and the read query, so writes
  // and reads use the same conversion.
  private final InstantConverter __instantConverter = new InstantConverter();

  public ChallengeResultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfManagedChallengeResultCore = new EntityInsertionAdapter<ManagedChallengeResultCore>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE turns a key or uniqueness conflict into a skipped row instead of an exception.
        return "INSERT OR IGNORE INTO `ManagedChallengeResultCore` (`_id`,`challengeItemID`,`time`,`answerID`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ManagedChallengeResultCore value) {
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
        stmt.bindLong(2, value.getChallengeItemID());
        final Long _tmp;
        // The converter returns a nullable `Long`. A null result is stored as SQL NULL, and any
        // other value as an integer.
        _tmp = __instantConverter.fromInstantToMillis(value.getTime());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        // `answerID` and `challengeItemID` are primitive longs, so they are bound without null
        // checks.
        stmt.bindLong(4, value.getAnswerID());
      }
    };
    this.__deletionAdapterOfManagedChallengeResultCore = new EntityDeletionOrUpdateAdapter<ManagedChallengeResultCore>(__db) {
      @Override
      public String createQuery() {
        // A null `_id` binds NULL, which no row matches, so that delete removes nothing.
        return "DELETE FROM `ManagedChallengeResultCore` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ManagedChallengeResultCore value) {
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
      }
    };
    this.__updateAdapterOfManagedChallengeResultCore = new EntityDeletionOrUpdateAdapter<ManagedChallengeResultCore>(__db) {
      @Override
      public String createQuery() {
        // Like insert, OR IGNORE skips an update that breaks a key or uniqueness constraint.
        return "UPDATE OR IGNORE `ManagedChallengeResultCore` SET `_id` = ?,`challengeItemID` = ?,`time` = ?,`answerID` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ManagedChallengeResultCore value) {
        // The same `_id` goes to the SET list and to the WHERE key (placeholder 5), so the update
        // never moves a row to a new key. Example: `_id` 3 updates the row whose `_id` is 3.
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
        stmt.bindLong(2, value.getChallengeItemID());
        final Long _tmp;
        _tmp = __instantConverter.fromInstantToMillis(value.getTime());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        stmt.bindLong(4, value.getAnswerID());
        if (value.get_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.get_id());
        }
      }
    };
  }

  @Override
  public long insert(final ManagedChallengeResultCore item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped the insert.
      long _result = __insertionAdapterOfManagedChallengeResultCore.insertAndReturnId(item);
      // Only a call that reaches `setTransactionSuccessful` commits. Any exception before it makes
      // `endTransaction` roll back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final ManagedChallengeResultCore... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id comes back per item, in order, with -1 marking each skipped item.
      List<Long> _result = __insertionAdapterOfManagedChallengeResultCore.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<? extends ManagedChallengeResultCore> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Works like the varargs overload but takes a list. The whole batch is one transaction.
      List<Long> _result = __insertionAdapterOfManagedChallengeResultCore.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ManagedChallengeResultCore item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from `handle` is discarded, so deleting a row that does not exist
      // does not fail.
      __deletionAdapterOfManagedChallengeResultCore.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ManagedChallengeResultCore item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A null `_id` or an id that matches no row leaves the table unchanged and throws nothing.
      __updateAdapterOfManagedChallengeResultCore.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends ManagedChallengeResultCore> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A thrown exception on any item rolls back the updates already applied to earlier items in
      // the list.
      __updateAdapterOfManagedChallengeResultCore.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long upsert(final ManagedChallengeResultCore item) {
    // There is no suspending-transaction check here, unlike the other write methods. The
    // superclass steps commit or roll back as one unit.
    __db.beginTransaction();
    try {
      long _result = super.upsert(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends ManagedChallengeResultCore> items) {
    __db.beginTransaction();
    try {
      super.upsert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ManagedChallengeResultCore> getAllChallengeResults() {
    final String _sql = "select * from ManagedChallengeResultCore";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and has no cancellation signal. It is closed in `finally`.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfChallengeItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "challengeItemID");
      // Columns are found by name before the loop, and a missing column throws.
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAnswerID = CursorUtil.getColumnIndexOrThrow(_cursor, "answerID");
      final List<ManagedChallengeResultCore> _result = new ArrayList<ManagedChallengeResultCore>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getLong(_cursorIndexOfId);
        }
        final long _tmpChallengeItemID;
        _tmpChallengeItemID = _cursor.getLong(_cursorIndexOfChallengeItemID);
        final Instant _tmpTime;
        final Long _tmp;
        // A NULL `time` column gives a null `Long`, which is still passed to the converter, so
        // what it produces for null decides the entity's time.
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTime);
        }
        _tmpTime = __instantConverter.fromMillisToInstant(_tmp);
        final long _tmpAnswerID;
        // `answerID` is read straight into a primitive with no null check.
        _tmpAnswerID = _cursor.getLong(_cursorIndexOfAnswerID);
        final ManagedChallengeResultCore _item = new ManagedChallengeResultCore(_tmp_id,_tmpChallengeItemID,_tmpTime,_tmpAnswerID);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, then the pooled statement is released.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, so no converters are listed here, although `__instantConverter` is
  // built inside this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
