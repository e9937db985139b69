/*
 * Stores and loads ManagedChallengeCore rows, each holding an id, a start and an end instant, a
 * kind and a section identifier. Instants and the kind have no direct SQLite column type, so both
 * directions pass through two converter objects owned by this DAO. One turns an Instant into a
 * Long and back, and the other turns the kind into an Integer and back. The insert, delete and
 * update adapters built in the constructor bind the converted values, and getAllChallenges
 * reverses the mapping for each cursor row. Every write runs in its own transaction and is
 * committed only when setTransactionSuccessful is reached.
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

import com.evvolin.usarec.asvab.data.managed.ChallengeConverter;
import com.evvolin.usarec.asvab.data.managed.ChallengeType;
import com.evvolin.usarec.asvab.data.managed.ManagedChallengeCore;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ChallengeDao_Impl extends ChallengeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ManagedChallengeCore> __insertionAdapterOfManagedChallengeCore;

  private final EntityDeletionOrUpdateAdapter<ManagedChallengeCore> __deletionAdapterOfManagedChallengeCore;

  private final EntityDeletionOrUpdateAdapter<ManagedChallengeCore> __updateAdapterOfManagedChallengeCore;

  /**
   * Both converters are created once per DAO instance. They are used when binding writes and when
   * mapping rows in getAllChallenges.
   */
  private final InstantConverter __instantConverter = new InstantConverter();

  private final ChallengeConverter __challengeConverter = new ChallengeConverter();

  public ChallengeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfManagedChallengeCore = new EntityInsertionAdapter<ManagedChallengeCore>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A challenge that clashes on _id or another unique value is skipped, and the insert
        // methods report -1 for it.
        return "INSERT OR IGNORE INTO `ManagedChallengeCore` (`_id`,`start`,`end`,`kind`,`sectionIdentifier`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ManagedChallengeCore entity) {
        if (entity.get_id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.get_id());
        }
        // When the converter returns null, the column is stored as SQL NULL. Otherwise the Long is
        // bound as an INTEGER.
        final Long _tmp = __instantConverter.fromInstantToMillis(entity.getStart());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        final Long _tmp_1 = __instantConverter.fromInstantToMillis(entity.getEnd());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
        // The kind is stored as an Integer code widened to long. Reading it back uses getInt and
        // then intToChallengeType, so the code must fit in an int.
        final Integer _tmp_2 = __challengeConverter.fromChallengeTypeToInt(entity.getKind());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_2);
        }
        // Positions 1 to 5 follow the column order in the insert query, so a change to the column
        // list needs the same change here.
        if (entity.getSectionIdentifier() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSectionIdentifier());
        }
      }
    };
    this.__deletionAdapterOfManagedChallengeCore = new EntityDeletionOrUpdateAdapter<ManagedChallengeCore>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `ManagedChallengeCore` WHERE `_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ManagedChallengeCore entity) {
        // A null _id compares against NULL in the WHERE clause and deletes nothing.
        if (entity.get_id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.get_id());
        }
      }
    };
    this.__updateAdapterOfManagedChallengeCore = new EntityDeletionOrUpdateAdapter<ManagedChallengeCore>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR IGNORE skips an update that breaks a key or uniqueness constraint. A foreign key
        // violation still throws, and the enclosing transaction rolls back.
        return "UPDATE OR IGNORE `ManagedChallengeCore` SET `_id` = ?,`start` = ?,`end` = ?,`kind` = ?,`sectionIdentifier` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ManagedChallengeCore entity) {
        if (entity.get_id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.get_id());
        }
        // The update path runs the same conversions as the insert path, so inserted and updated
        // rows share one encoding for start, end and kind.
        final Long _tmp = __instantConverter.fromInstantToMillis(entity.getStart());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        final Long _tmp_1 = __instantConverter.fromInstantToMillis(entity.getEnd());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
        final Integer _tmp_2 = __challengeConverter.fromChallengeTypeToInt(entity.getKind());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_2);
        }
        if (entity.getSectionIdentifier() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSectionIdentifier());
        }
        // Position 6 repeats _id for the WHERE clause. A challenge with _id 12 binds 12 at
        // positions 1 and 6, so the key stays the same while start, end, kind and section are
        // overwritten.
        if (entity.get_id() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.get_id());
        }
      }
    };
  }

  @Override
  public long insert(final ManagedChallengeCore challenge) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped the challenge.
      final long _result = __insertionAdapterOfManagedChallengeCore.insertAndReturnId(challenge);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final ManagedChallengeCore... challenge) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per challenge in argument order, all inserted in one transaction. A skipped
      // challenge shows as -1, as in [4, -1, 6].
      final List<Long> _result = __insertionAdapterOfManagedChallengeCore.insertAndReturnIdsList(challenge);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<? extends ManagedChallengeCore> challenge) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Works like the varargs form but takes a list; an empty list gives an empty result.
      final List<Long> _result = __insertionAdapterOfManagedChallengeCore.insertAndReturnIdsList(challenge);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ManagedChallengeCore challenge) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfManagedChallengeCore.handle(challenge);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ManagedChallengeCore challenge) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows is discarded, so a challenge whose _id has no row updates
      // nothing and raises no error.
      __updateAdapterOfManagedChallengeCore.handle(challenge);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends ManagedChallengeCore> challenge) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every challenge is updated inside the single transaction, so a thrown foreign key error
      // also undoes the earlier updates in the list.
      __updateAdapterOfManagedChallengeCore.handleMultiple(challenge);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long upsert(final ManagedChallengeCore challenge) {
    // The inherited upsert body runs inside this transaction, so any writes it makes through this
    // DAO nest in it and commit or roll back together.
    __db.beginTransaction();
    try {
      final long _result = super.upsert(challenge);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<? extends ManagedChallengeCore> challenges) {
    __db.beginTransaction();
    try {
      super.upsert(challenges);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ManagedChallengeCore> getAllChallenges() {
    final String _sql = "select * from ManagedChallengeCore";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied into memory and gets no cancellation signal. The cursor and the
    // pooled query are both released in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by column name once, before the loop; a missing column throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfSectionIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionIdentifier");
      // An empty table gives an empty list, never null.
      final List<ManagedChallengeCore> _result = new ArrayList<ManagedChallengeCore>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmp;
        // NULL is checked before getLong so a missing start stays null instead of becoming 0. That
        // raw null is then handed to fromMillisToInstant.
        if (_cursor.isNull(_cursorIndexOfStart)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfStart);
        }
        final Instant _tmpStart = __instantConverter.fromMillisToInstant(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEnd)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfEnd);
        }
        final Instant _tmpEnd = __instantConverter.fromMillisToInstant(_tmp_1);
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfKind)) {
          _tmp_2 = null;
        } else {
          // The kind is read with getInt to match the Integer written on insert. A NULL kind
          // passes null to intToChallengeType.
          _tmp_2 = _cursor.getInt(_cursorIndexOfKind);
        }
        final ChallengeType _tmpKind = __challengeConverter.intToChallengeType(_tmp_2);
        final String _tmpSectionIdentifier;
        if (_cursor.isNull(_cursorIndexOfSectionIdentifier)) {
          _tmpSectionIdentifier = null;
        } else {
          _tmpSectionIdentifier = _cursor.getString(_cursorIndexOfSectionIdentifier);
        }
        // Arguments go in the order id, start, end, kind, section identifier, the same order as
        // the columns in the queries.
        _result.add(new ManagedChallengeCore(_tmpId,_tmpStart,_tmpEnd,_tmpKind,_tmpSectionIdentifier));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list; the two converters used here are constructed in this class's own
   * fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
