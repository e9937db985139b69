/*
 * Stores and reads the media rows attached to questions, each with a kind, location and caption.
 * Inserts and updates share one binding step, __bindColumns. It writes the five columns in one
 * fixed order and turns the kind into its stored integer through the shared converter.
 * __queryMedia is static and takes the database as a parameter, so QuestionDao_Impl reads a
 * question's media through it inside its own transaction, while getAllMedia uses it for the whole
 * table. Every column may be null when bound or read.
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

import com.evvolin.usarec.asvab.data.managed.ManagedMedia;
import com.evvolin.usarec.asvab.data.managed.MediaKindConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DAO for ManagedMedia rows. Each write runs in its own transaction, which commits only if the
 * statement finishes without throwing.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MediaDao_Impl extends MediaDao {
  private final RoomDatabase __db;

  // INSERT OR IGNORE keeps any row whose key is already taken, and the insert then reports -1.
  private final EntityInsertionAdapter<ManagedMedia> __insertionAdapterOfManagedMedia;

  // Matches on _id alone, so the other fields of the entity passed in play no part.
  private final EntityDeletionOrUpdateAdapter<ManagedMedia> __deletionAdapterOfManagedMedia;

  // Rewrites every column of the row whose _id matches. OR IGNORE skips the row if the update
  // would break a constraint.
  private final EntityDeletionOrUpdateAdapter<ManagedMedia> __updateAdapterOfManagedMedia;

  /**
   * The kind is stored as its type ID. The same converter reads it back, here and for the media
   * that the question loader reads through __queryMedia.
   */
  private static final MediaKindConverter __mediaKindConverter = new MediaKindConverter();

  public MediaDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfManagedMedia = new EntityInsertionAdapter<ManagedMedia>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR IGNORE INTO `ManagedMedia` (`_id`,`questionIdentifier`,`kind`,`location`,`caption`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ManagedMedia entity) {
        // Insert and update bind positions 1 to 5 the same way, so the column lists of both
        // statements must keep this order.
        __bindColumns(statement, entity);
      }
    };
    this.__deletionAdapterOfManagedMedia = new EntityDeletionOrUpdateAdapter<ManagedMedia>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `ManagedMedia` WHERE `_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ManagedMedia entity) {
        // With a null id the WHERE clause matches no row.
        if (entity.get_id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.get_id());
        }
      }
    };
    this.__updateAdapterOfManagedMedia = new EntityDeletionOrUpdateAdapter<ManagedMedia>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR IGNORE `ManagedMedia` SET `_id` = ?,`questionIdentifier` = ?,`kind` = ?,`location` = ?,`caption` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ManagedMedia entity) {
        __bindColumns(statement, entity);
        // The id is bound at 1 for SET and again at 6 for WHERE, so the key never changes.
        if (entity.get_id() == null) {
          // A null id binds NULL here as well, so the update matches no row.
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.get_id());
        }
      }
    };
  }

  /**
   * Binds the five columns at positions 1 to 5, in the order of the column lists above.
   */
  private static void __bindColumns(final SupportSQLiteStatement statement, final ManagedMedia entity) {
    // The bind calls take only non-null values, so each nullable field is checked and bound as
    // NULL when absent.
    if (entity.get_id() == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, entity.get_id());
    }
    if (entity.getQuestionIdentifier() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getQuestionIdentifier());
    }
    final Integer _tmp = __mediaKindConverter.fromMediaKindToInt(entity.getKind());
    if (_tmp == null) {
      statement.bindNull(3);
    } else {
      statement.bindLong(3, _tmp);
    }
    if (entity.getLocation() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getLocation());
    }
    if (entity.getCaption() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getCaption());
    }
  }

  // Returns the new row id, or -1 when the row was ignored.
  @Override
  public long insert(final ManagedMedia media) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfManagedMedia.insertAndReturnId(media);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns one id per argument, in argument order, with -1 for each ignored row.
  @Override
  public List<Long> insert(final ManagedMedia... media) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfManagedMedia.insertAndReturnIdsList(media);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // An empty list inserts nothing and returns an empty list. A throw part way rolls back the rows
  // already inserted.
  @Override
  public List<Long> insertAll(final List<? extends ManagedMedia> media) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfManagedMedia.insertAndReturnIdsList(media);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // A media whose id is null or unknown deletes nothing and does not throw.
  @Override
  public void delete(final ManagedMedia media) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfManagedMedia.handle(media);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // An entity whose id is null or unknown updates nothing.
  @Override
  public void update(final ManagedMedia media) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfManagedMedia.handle(media);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // A throw on any entity rolls back the updates of all of them.
  @Override
  public void updateAll(final List<? extends ManagedMedia> media) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfManagedMedia.handleMultiple(media);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs super.upsert inside a transaction, so its writes commit together or not at all.
  @Override
  public long upsert(final ManagedMedia media) {
    __db.beginTransaction();
    try {
      final long _result = super.upsert(media);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same for a list: every element's writes commit or none do.
  @Override
  public void upsert(final List<? extends ManagedMedia> media) {
    __db.beginTransaction();
    try {
      super.upsert(media);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ManagedMedia> getAllMedia() {
    // Reads the whole table, in the order the query returns it.
    final String _sql = "SELECT * FROM ManagedMedia";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The read runs in a transaction, so the rows come from one state of the table.
    __db.beginTransaction();
    try {
      final List<ManagedMedia> _result = __queryMedia(__db, _statement);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs a bound query over ManagedMedia rows, then closes the cursor and releases the query. An
   * unknown kind reads as null, which the non-null kind parameter then rejects.
   */
  static List<ManagedMedia> __queryMedia(final RoomDatabase __db, final RoomSQLiteQuery _statement) {
    // Column positions are looked up once by name before the loop. A missing column throws before
    // any row is read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfQuestionIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "questionIdentifier");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      // A mutable list, because reconcile clears and refills a question's media.
      final List<ManagedMedia> _result = new ArrayList<ManagedMedia>(_cursor.getCount());
      // A fresh cursor starts before the first row, so moveToNext visits every row. An empty
      // result leaves the list empty.
      while (_cursor.moveToNext()) {
        final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
        final String _tmpQuestionIdentifier = _cursor.isNull(_cursorIndexOfQuestionIdentifier) ? null : _cursor.getString(_cursorIndexOfQuestionIdentifier);
        // The kind is read as a nullable integer, so a NULL column is not turned into 0 by getInt.
        final Integer _tmp = _cursor.isNull(_cursorIndexOfKind) ? null : _cursor.getInt(_cursorIndexOfKind);
        final String _tmpLocation = _cursor.isNull(_cursorIndexOfLocation) ? null : _cursor.getString(_cursorIndexOfLocation);
        final String _tmpCaption = _cursor.isNull(_cursorIndexOfCaption) ? null : _cursor.getString(_cursorIndexOfCaption);
        _result.add(new ManagedMedia(_tmpId, _tmpQuestionIdentifier, __mediaKindConverter.intToMediaKind(_tmp), _tmpLocation, _tmpCaption));
      }
      return _result;
    } finally {
      // The cursor and query are released even when a row fails to build, for example on a
      // rejected null kind.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The converter is created in a field above, so none is requested from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
