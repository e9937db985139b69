/*
 * Stores, changes and looks up tag rows keyed by _id, and also finds them by their text. Writes go
 * through three Room adapters built in the constructor, and upserts wrap the base class's logic in
 * a transaction. Reads bind a RoomSQLiteQuery and either pass it to __queryTags, which maps the
 * rows and releases the query, or, in getTagIDForText, read the single _id column straight from
 * the cursor.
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

import com.evvolin.usarec.asvab.data.managed.ManagedTag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DAO for ManagedTag rows. Each write runs in its own transaction, which commits only if the
 * statement finishes without throwing. Tag text is unique, so inserting a known text returns -1.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TagDao_Impl extends TagDao {
  // The database that every instance method runs on; __queryTags takes a database as a parameter
  // instead.
  private final RoomDatabase __db;

  // Adapter behind the three insert methods.
  private final EntityInsertionAdapter<ManagedTag> __insertionAdapterOfManagedTag;

  // Adapter behind delete, which matches on _id only.
  private final EntityDeletionOrUpdateAdapter<ManagedTag> __deletionAdapterOfManagedTag;

  // Adapter behind update and updateAll, keyed by _id as well.
  private final EntityDeletionOrUpdateAdapter<ManagedTag> __updateAdapterOfManagedTag;

  public TagDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfManagedTag = new EntityInsertionAdapter<ManagedTag>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR IGNORE INTO `ManagedTag` (`_id`,`tag`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ManagedTag entity) {
        // A tag not yet stored has a null _id and is bound as NULL; a null text is bound as NULL
        // too, since both fields are nullable here.
        if (entity.get_id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.get_id());
        }
        if (entity.getTag() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTag());
        }
      }
    };
    this.__deletionAdapterOfManagedTag = new EntityDeletionOrUpdateAdapter<ManagedTag>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `ManagedTag` WHERE `_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ManagedTag entity) {
        // With a null _id, the WHERE compares against NULL, which in SQL is never true, so nothing
        // is deleted.
        if (entity.get_id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.get_id());
        }
      }
    };
    this.__updateAdapterOfManagedTag = new EntityDeletionOrUpdateAdapter<ManagedTag>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // SET _id receives the same value as the WHERE, so the key is rewritten to itself and only
        // the text can change; a text that another row already uses makes OR IGNORE skip the
        // update.
        return "UPDATE OR IGNORE `ManagedTag` SET `_id` = ?,`tag` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ManagedTag entity) {
        if (entity.get_id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.get_id());
        }
        if (entity.getTag() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTag());
        }
        // The third placeholder is the WHERE key, the same _id as the first; a null _id matches no
        // row.
        if (entity.get_id() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.get_id());
        }
      }
    };
  }

  @Override
  public long insert(final ManagedTag tag) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfManagedTag.insertAndReturnId(tag);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // One id per argument in order, all under one transaction, so a throw midway undoes the earlier
  // inserts.
  @Override
  public List<Long> insert(final ManagedTag... tag) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfManagedTag.insertAndReturnIdsList(tag);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // List form of the same insert; the ids come back in list order.
  @Override
  public List<Long> insertAll(final List<? extends ManagedTag> tag) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfManagedTag.insertAndReturnIdsList(tag);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The row count is discarded, so deleting an unknown or unsaved tag passes silently.
  @Override
  public void delete(final ManagedTag tag) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfManagedTag.handle(tag);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ManagedTag tag) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfManagedTag.handle(tag);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Each element is updated in turn under one transaction, so a throw on any element undoes the
  // ones before it.
  @Override
  public void updateAll(final List<? extends ManagedTag> tag) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfManagedTag.handleMultiple(tag);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The base class's upsert runs inside this transaction, so whatever it writes commits or rolls
  // back together.
  @Override
  public long upsert(final ManagedTag tag) {
    __db.beginTransaction();
    try {
      final long _result = super.upsert(tag);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // One transaction for the whole list, so a throw from the base upsert undoes every tag it
  // already wrote.
  @Override
  public void upsert(final List<? extends ManagedTag> tags) {
    __db.beginTransaction();
    try {
      super.upsert(tags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // __queryTags releases the statement acquired here.
  @Override
  public List<ManagedTag> getAllTags() {
    final String _sql = "SELECT * FROM ManagedTag";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<ManagedTag> _result = __queryTags(__db, _statement);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ManagedTag getTagFromText(final String text) {
    // Since tag text is unique, at most one row matches, and only the first is read.
    final String _sql = "SELECT * FROM ManagedTag WHERE tag = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, text);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<ManagedTag> _rows = __queryTags(__db, _statement);
      // Marked successful before the return, so the finally that ends the transaction commits it
      // instead of rolling it back.
      __db.setTransactionSuccessful();
      // No row gives null, which ManagedTag.reconcile replaces with a new tag.
      return _rows.isEmpty() ? null : _rows.get(0);
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long getTagIDForText(final String text) {
    // Selects only _id, so the value is read from column 0 with no name lookup.
    final String _sql = "SELECT _id FROM ManagedTag WHERE tag = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, text);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The cursor is closed and the statement released in the inner finally, before the outer
      // finally ends the transaction.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // No row gives 0, which the importer reads as "not stored yet".
        final long _result = _cursor.moveToFirst() ? _cursor.getLong(0) : 0L;
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs a bound query whose rows are ManagedTag columns, then closes the cursor and releases the
   * query. The question loader reads a question's tags through it as well.
   */
  static List<ManagedTag> __queryTags(final RoomDatabase __db, final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by name once, so column order does not matter; a query lacking
      // either column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      // A mutable list, because reconcile clears and refills a question's tags.
      final List<ManagedTag> _result = new ArrayList<ManagedTag>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Both columns may be NULL, and each maps to a null field of ManagedTag.
        final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
        final String _tmpTag = _cursor.isNull(_cursorIndexOfTag) ? null : _cursor.getString(_cursorIndexOfTag);
        _result.add(new ManagedTag(_tmpId, _tmpTag));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The adapters bind only Long and String values, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
