/*
 * Stores and reads links between a question identifier and a tag id through Room. The constructor
 * builds three statement adapters that hold the insert, delete and update SQL. Each public write
 * opens a transaction, runs one adapter, marks it successful and ends it in a finally block, so an
 * exception rolls the write back. Reads acquire a RoomSQLiteQuery, run it inside a transaction and
 * copy the cursor rows into a list. The two upsert overrides put the superclass's logic inside one
 * such transaction.
 */
package com.evvolin.usarec.asvab.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evvolin.usarec.asvab.data.managed.ManagedQuestionToTagMapping;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DAO for ManagedQuestionToTagMapping rows. The key is the pair of columns, so a pair that is
 * already stored is ignored on insert and deletes and updates match on both columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TagMappingDao_Impl extends TagMappingDao {
  // Every adapter and every transaction in this class goes through this database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ManagedQuestionToTagMapping> __insertionAdapterOfManagedQuestionToTagMapping;

  private final EntityDeletionOrUpdateAdapter<ManagedQuestionToTagMapping> __deletionAdapterOfManagedQuestionToTagMapping;

  private final EntityDeletionOrUpdateAdapter<ManagedQuestionToTagMapping> __updateAdapterOfManagedQuestionToTagMapping;

  public TagMappingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfManagedQuestionToTagMapping = new EntityInsertionAdapter<ManagedQuestionToTagMapping>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Because the key is the pair, an insert of a pair that is already stored leaves the table
        // as it is instead of failing the transaction.
        return "INSERT OR IGNORE INTO `ManagedQuestionToTagMapping` (`questionIdentifier`,`tagID`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ManagedQuestionToTagMapping entity) {
        // Positions 1 and 2 follow the column list of the INSERT, so question identifier comes
        // first and tag id second.
        statement.bindString(1, entity.getQuestionIdentifier());
        statement.bindLong(2, entity.getTagID());
      }
    };
    this.__deletionAdapterOfManagedQuestionToTagMapping = new EntityDeletionOrUpdateAdapter<ManagedQuestionToTagMapping>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Both columns must match, so deleting one mapping removes only that link and leaves the
        // question's other tags in place.
        return "DELETE FROM `ManagedQuestionToTagMapping` WHERE `questionIdentifier` = ? AND `tagID` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ManagedQuestionToTagMapping entity) {
        statement.bindString(1, entity.getQuestionIdentifier());
        statement.bindLong(2, entity.getTagID());
      }
    };
    this.__updateAdapterOfManagedQuestionToTagMapping = new EntityDeletionOrUpdateAdapter<ManagedQuestionToTagMapping>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR IGNORE `ManagedQuestionToTagMapping` SET `questionIdentifier` = ?,`tagID` = ? WHERE `questionIdentifier` = ? AND `tagID` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ManagedQuestionToTagMapping entity) {
        // Both key columns are bound for SET and again for WHERE, so the key never changes.
        statement.bindString(1, entity.getQuestionIdentifier());
        statement.bindLong(2, entity.getTagID());
        statement.bindString(3, entity.getQuestionIdentifier());
        statement.bindLong(4, entity.getTagID());
      }
    };
  }

  @Override
  public long insert(final ManagedQuestionToTagMapping mapping) {
    // Room's check that this blocking call is not made inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // endTransaction commits only if setTransactionSuccessful ran first; if the insert throws,
      // that step is skipped and the insert is rolled back.
      final long _result = __insertionAdapterOfManagedQuestionToTagMapping.insertAndReturnId(mapping);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final ManagedQuestionToTagMapping... mapping) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per argument, in argument order, and all rows commit or roll back together.
      final List<Long> _result = __insertionAdapterOfManagedQuestionToTagMapping.insertAndReturnIdsList(mapping);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<? extends ManagedQuestionToTagMapping> mapping) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty list inserts nothing and returns an empty list.
      final List<Long> _result = __insertionAdapterOfManagedQuestionToTagMapping.insertAndReturnIdsList(mapping);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ManagedQuestionToTagMapping mapping) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, so deleting a pair that is not stored is a silent
      // no-op.
      __deletionAdapterOfManagedQuestionToTagMapping.handle(mapping);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ManagedQuestionToTagMapping mapping) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfManagedQuestionToTagMapping.handle(mapping);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends ManagedQuestionToTagMapping> mapping) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows are updated in one transaction, so a failure part way undoes the rows already
      // updated.
      __updateAdapterOfManagedQuestionToTagMapping.handleMultiple(mapping);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long upsert(final ManagedQuestionToTagMapping mapping) {
    // Any write super.upsert makes through this database joins this transaction, so its steps
    // commit together or roll back together on an exception.
    __db.beginTransaction();
    try {
      final long _result = super.upsert(mapping);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends ManagedQuestionToTagMapping> mappings) {
    __db.beginTransaction();
    try {
      super.upsert(mappings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ManagedQuestionToTagMapping> getAllTagMappings() {
    final String _sql = "SELECT * FROM ManagedQuestionToTagMapping";
    // The query has no arguments, so zero bind slots are acquired.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The helper closes the cursor and releases the statement itself, so this method only
      // manages the transaction.
      final List<ManagedQuestionToTagMapping> _result = __queryTagMappings(__db, _statement);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getAllQuestionsIdentifiersWithTag(final Long id) {
    final String _sql = "SELECT questionIdentifier FROM ManagedQuestionToTagMapping WHERE tagID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id is bound as NULL, which matches no row.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, id);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs without copying the cursor and without a cancellation signal.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // The row count sizes the list up front; an unknown tag gives an empty list, not null.
        final List<String> _result = new ArrayList<String>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          // Column 0 is questionIdentifier, the only selected column.
          _result.add(_cursor.getString(0));
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Releasing returns the query to Room's pool, so it must not be used after this point.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs a bound query over ManagedQuestionToTagMapping rows, then closes the cursor and releases
   * the query. ContentDao reads all mappings through it as well.
   */
  static List<ManagedQuestionToTagMapping> __queryTagMappings(final RoomDatabase __db,
      final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the query does not select this column, so every query passed in must select both
      // questionIdentifier and tagID.
      final int _cursorIndexOfQuestionIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "questionIdentifier");
      final int _cursorIndexOfTagID = CursorUtil.getColumnIndexOrThrow(_cursor, "tagID");
      final List<ManagedQuestionToTagMapping> _result = new ArrayList<ManagedQuestionToTagMapping>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Rows come back in cursor order, one mapping object per row.
        _result.add(new ManagedQuestionToTagMapping(_cursor.getString(_cursorIndexOfQuestionIdentifier), _cursor.getLong(_cursorIndexOfTagID)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Both columns map to plain string and long types, so no type converters are needed.
    return Collections.emptyList();
  }
}
