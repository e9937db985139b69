/*
 * Reads and writes rows of the `ManagedChallengeItemCore` table for the `ChallengeItemDao`
 * contract. The constructor builds three statement adapters (insert, delete, update) once, and the
 * DAO methods run them against the shared `__db`. Every write method opens its own transaction and
 * commits only when the adapter call returns without throwing. Both upsert overloads put the
 * superclass logic inside that same kind of transaction. `getAllChallengeItems` reads the whole
 * table through a pooled query and maps each cursor row back into an entity.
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

import com.evvolin.usarec.asvab.data.managed.ManagedChallengeItemCore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChallengeItemDao_Impl extends ChallengeItemDao {
  // Every adapter and query runs against this database; each write method begins and ends its own
  // transaction on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ManagedChallengeItemCore> __insertionAdapterOfManagedChallengeItemCore;

  private final EntityDeletionOrUpdateAdapter<ManagedChallengeItemCore> __deletionAdapterOfManagedChallengeItemCore;

  private final EntityDeletionOrUpdateAdapter<ManagedChallengeItemCore> __updateAdapterOfManagedChallengeItemCore;

  public ChallengeItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders 1 to 3 follow the column list in the SQL, so `bind` must fill them in the same
    // order.
    this.__insertionAdapterOfManagedChallengeItemCore = new EntityInsertionAdapter<ManagedChallengeItemCore>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `ManagedChallengeItemCore` (`_id`,`challengeID`,`questionIdentifier`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ManagedChallengeItemCore value) {
        // A null `_id` is bound as SQL NULL, which leaves the key value up to the table schema.
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
        // `getChallengeID` is bound with `bindLong` and no null check, so this column always gets
        // a value.
        stmt.bindLong(2, value.getChallengeID());
        if (value.getQuestionIdentifier() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuestionIdentifier());
        }
      }
    };
    this.__deletionAdapterOfManagedChallengeItemCore = new EntityDeletionOrUpdateAdapter<ManagedChallengeItemCore>(__db) {
      @Override
      public String createQuery() {
        // Only `_id` picks the row. A null `_id` binds NULL, and `_id = NULL` matches no row, so
        // nothing is deleted.
        return "DELETE FROM `ManagedChallengeItemCore` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ManagedChallengeItemCore value) {
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
      }
    };
    this.__updateAdapterOfManagedChallengeItemCore = new EntityDeletionOrUpdateAdapter<ManagedChallengeItemCore>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips an update that breaks a key or uniqueness constraint. A foreign key
        // violation still throws; setTransactionSuccessful is then skipped, so the surrounding
        // transaction rolls back.
        return "UPDATE OR IGNORE `ManagedChallengeItemCore` SET `_id` = ?,`challengeID` = ?,`questionIdentifier` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ManagedChallengeItemCore value) {
        // The same `_id` fills placeholder 1 (SET) and placeholder 4 (WHERE), so the row keeps its
        // key. Example: `_id` 5, challengeID 9 and "q" give `SET _id=5, challengeID=9,
        // questionIdentifier='q' WHERE _id=5`. A null `_id` matches no row.
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
        stmt.bindLong(2, value.getChallengeID());
        if (value.getQuestionIdentifier() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuestionIdentifier());
        }
        if (value.get_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.get_id());
        }
      }
    };
  }

  @Override
  public long insert(final ManagedChallengeItemCore item) {
    // The assertion runs before `beginTransaction`, so a call made from the wrong transaction
    // context fails before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped the row because it conflicted with a
      // key or uniqueness constraint.
      long _result = __insertionAdapterOfManagedChallengeItemCore.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // `endTransaction` sits in `finally`, so a thrown exception still closes the transaction.
      // Because `setTransactionSuccessful` was skipped, the work is rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final ManagedChallengeItemCore... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list holds one id per item, in the same order as the items, with -1 for each item that
      // was skipped.
      List<Long> _result = __insertionAdapterOfManagedChallengeItemCore.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<? extends ManagedChallengeItemCore> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfManagedChallengeItemCore.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ManagedChallengeItemCore item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // `handle` returns the number of affected rows. That count is dropped here, so a delete that
      // matches no row gives no signal to the caller.
      __deletionAdapterOfManagedChallengeItemCore.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ManagedChallengeItemCore item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfManagedChallengeItemCore.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends ManagedChallengeItemCore> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The statement runs once per item inside this single transaction. If one item throws, the
      // updates already made for earlier items in the list are rolled back too.
      __updateAdapterOfManagedChallengeItemCore.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long upsert(final ManagedChallengeItemCore item) {
    // Unlike the other write methods, this one does not check for a suspending transaction. The
    // superclass steps commit together or not at all.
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
  public void upsert(final List<? extends ManagedChallengeItemCore> items) {
    __db.beginTransaction();
    try {
      super.upsert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ManagedChallengeItemCore> getAllChallengeItems() {
    final String _sql = "select * from ManagedChallengeItemCore";
    // The query has no bind arguments, so it is acquired with 0. It is released back to the pool
    // in `finally`.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // `false` keeps the cursor as it is instead of copying it into memory, and `null` means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before the loop. A missing column throws instead of
      // reading the wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfChallengeID = CursorUtil.getColumnIndexOrThrow(_cursor, "challengeID");
      final int _cursorIndexOfQuestionIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "questionIdentifier");
      // The list is sized from the row count. An empty table returns an empty list, not null.
      final List<ManagedChallengeItemCore> _result = new ArrayList<ManagedChallengeItemCore>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getLong(_cursorIndexOfId);
        }
        final long _tmpChallengeID;
        _tmpChallengeID = _cursor.getLong(_cursorIndexOfChallengeID);
        final String _tmpQuestionIdentifier;
        if (_cursor.isNull(_cursorIndexOfQuestionIdentifier)) {
          _tmpQuestionIdentifier = null;
        } else {
          _tmpQuestionIdentifier = _cursor.getString(_cursorIndexOfQuestionIdentifier);
        }
        final ManagedChallengeItemCore _item = new ManagedChallengeItemCore(_tmp_id,_tmpChallengeID,_tmpQuestionIdentifier);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, because it may still
      // depend on that statement.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, so no type converters are declared for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
