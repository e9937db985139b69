/*
 * Stores section rows and reads them back, either bare or assembled into a full ManagedSection.
 * Inserts, updates and one delete go through Room adapters built in the constructor, while
 * deleteSection reuses one compiled statement instead. Reads bind a RoomSQLiteQuery and hand it to
 * __querySections, which both maps the rows and releases the query. getSectionAndRelatedData
 * passes the first matching row to __fetchSectionAndRelatedData. That method loads the questions
 * through QuestionDao_Impl's static helpers, then every challenge item with its result in one
 * joined query grouped by challenge, then the challenges that receive those groups.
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

import com.evvolin.usarec.asvab.data.managed.ChallengeConverter;
import com.evvolin.usarec.asvab.data.managed.ManagedChallenge;
import com.evvolin.usarec.asvab.data.managed.ManagedChallengeItem;
import com.evvolin.usarec.asvab.data.managed.ManagedChallengeResult;
import com.evvolin.usarec.asvab.data.managed.ManagedQuestion;
import com.evvolin.usarec.asvab.data.managed.ManagedQuestionCore;
import com.evvolin.usarec.asvab.data.managed.ManagedSection;
import com.evvolin.usarec.asvab.data.managed.ManagedSectionCore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * DAO for ManagedSectionCore rows. Each write runs in its own transaction, which commits only if
 * the statement finishes without throwing. Deleting a section cascades to its questions (and
 * their answers, tag mappings and media) and to its challenges, items and results.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SectionDao_Impl extends SectionDao {
  // The database that every instance method runs its statements and transactions on; the static
  // helpers below take a database as a parameter instead of reading this field.
  private final RoomDatabase __db;

  // Adapter behind all three insert methods.
  private final EntityInsertionAdapter<ManagedSectionCore> __insertionAdapterOfManagedSectionCore;

  // Adapter behind delete(section), which matches on identifier alone.
  private final EntityDeletionOrUpdateAdapter<ManagedSectionCore> __deletionAdapterOfManagedSectionCore;

  // Adapter behind update and updateAll, keyed by identifier as well.
  private final EntityDeletionOrUpdateAdapter<ManagedSectionCore> __updateAdapterOfManagedSectionCore;

  // One compiled DELETE reused across deleteSection calls; each call acquires it, binds the
  // identifier and releases it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSection;

  /**
   * The same converters that ChallengeDao_Impl and ChallengeResultDao_Impl write with read the
   * challenge times and kinds back.
   */
  private static final InstantConverter __instantConverter = new InstantConverter();

  private static final ChallengeConverter __challengeConverter = new ChallengeConverter();

  // Builds each adapter around __db with its SQL and a bind step that maps one entity onto that
  // SQL's placeholders.
  public SectionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfManagedSectionCore = new EntityInsertionAdapter<ManagedSectionCore>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR IGNORE, an insert that would break a constraint leaves the stored row as it is,
        // and insertAndReturnId then gives -1 for that entity instead of a row id.
        return "INSERT OR IGNORE INTO `ManagedSectionCore` (`contentID`,`identifier`,`name`,`icon`,`about`,`questionsPerQuickChallenge`,`questionsPerTimedChallenge`,`secondsPerTimedChallenge`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ManagedSectionCore entity) {
        // Shares __bindColumns with the update adapter, so the column order of the two statements
        // stays in step.
        __bindColumns(statement, entity);
      }
    };
    this.__deletionAdapterOfManagedSectionCore = new EntityDeletionOrUpdateAdapter<ManagedSectionCore>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `ManagedSectionCore` WHERE `identifier` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ManagedSectionCore entity) {
        // Only the key is bound, so the entity's other fields play no part in which row is
        // removed; an identifier with no row deletes nothing.
        statement.bindString(1, entity.getIdentifier());
      }
    };
    this.__updateAdapterOfManagedSectionCore = new EntityDeletionOrUpdateAdapter<ManagedSectionCore>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR IGNORE, an update that would break a constraint leaves the row unchanged instead
        // of throwing.
        return "UPDATE OR IGNORE `ManagedSectionCore` SET `contentID` = ?,`identifier` = ?,`name` = ?,`icon` = ?,`about` = ?,`questionsPerQuickChallenge` = ?,`questionsPerTimedChallenge` = ?,`secondsPerTimedChallenge` = ? WHERE `identifier` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ManagedSectionCore entity) {
        __bindColumns(statement, entity);
        // The identifier is bound at 2 for SET and again at 9 for WHERE, so the key never changes.
        statement.bindString(9, entity.getIdentifier());
      }
    };
    this.__preparedStmtOfDeleteSection = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same effect as the deletion adapter's SQL, but keyed by a bare identifier string, so
        // callers need no entity.
        final String _query = "DELETE FROM ManagedSectionCore WHERE identifier = ?";
        return _query;
      }
    };
  }

  /**
   * Binds the eight columns at positions 1 to 8, in the order of the column lists above. A
   * section without content is stored with a NULL contentID.
   */
  private static void __bindColumns(final SupportSQLiteStatement statement,
      final ManagedSectionCore entity) {
    // Only contentID is nullable here; the four bindString calls below need non-null values, so a
    // section must have its identifier, name, icon and about set.
    if (entity.getContentID() == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, entity.getContentID());
    }
    statement.bindString(2, entity.getIdentifier());
    statement.bindString(3, entity.getName());
    statement.bindString(4, entity.getIcon());
    statement.bindString(5, entity.getAbout());
    // The three int settings are widened to long, the only integer bind a SQLite statement offers.
    statement.bindLong(6, entity.getQuestionsPerQuickChallenge());
    statement.bindLong(7, entity.getQuestionsPerTimedChallenge());
    statement.bindLong(8, entity.getSecondsPerTimedChallenge());
  }

  // Returns the new row id, or -1 when OR IGNORE skipped the row.
  @Override
  public long insert(final ManagedSectionCore section) {
    // Room throws here if the calling thread is inside a suspending Room transaction, which these
    // blocking calls must not run in.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfManagedSectionCore.insertAndReturnId(section);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // One id per argument in argument order, each -1 where that row was skipped; all rows share one
  // transaction, so a throw midway also undoes the earlier inserts.
  @Override
  public List<Long> insert(final ManagedSectionCore... section) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfManagedSectionCore.insertAndReturnIdsList(section);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // List form of the varargs insert; the ids come back in list order, and an empty list yields an
  // empty list.
  @Override
  public List<Long> insertAll(final List<? extends ManagedSectionCore> section) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfManagedSectionCore.insertAndReturnIdsList(section);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The adapter's row count is discarded, so removing a section that is not stored is not
  // reported.
  @Override
  public void delete(final ManagedSectionCore section) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfManagedSectionCore.handle(section);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites all eight columns of the row that has the entity's identifier; if no row has it,
  // nothing changes.
  @Override
  public void update(final ManagedSectionCore section) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfManagedSectionCore.handle(section);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each element in turn under one transaction, so a throw on any element undoes the ones
  // before it.
  @Override
  public void updateAll(final List<? extends ManagedSectionCore> section) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfManagedSectionCore.handleMultiple(section);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the base class's upsert inside this transaction, so whatever it writes commits or rolls
  // back as one unit.
  @Override
  public long upsert(final ManagedSectionCore section) {
    __db.beginTransaction();
    try {
      final long _result = super.upsert(section);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // One transaction for the whole list, so a throw from the base upsert undoes every section it
  // already wrote.
  @Override
  public void upsert(final List<? extends ManagedSectionCore> sections) {
    __db.beginTransaction();
    try {
      super.upsert(sections);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // __querySections releases the statement acquired here, even when mapping a row throws.
  @Override
  public List<ManagedSectionCore> getAllSections() {
    final String _sql = "SELECT * FROM ManagedSectionCore";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<ManagedSectionCore> _result = __querySections(__db, _statement);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Reads the section, its questions and its challenges inside one transaction, so the many
  // queries run as a single unit.
  @Override
  public ManagedSection getSectionAndRelatedData(final String identifier) {
    final String _sql = "SELECT * FROM ManagedSectionCore WHERE identifier = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, identifier);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<ManagedSectionCore> _rows = __querySections(__db, _statement);
      // An unknown identifier gives null, which ManagedSection.reconcile replaces with a blank.
      final ManagedSection _result = _rows.isEmpty() ? null : __fetchSectionAndRelatedData(__db, _rows.get(0));
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same effect as delete(section), keyed by a bare identifier, through the shared compiled
  // statement.
  @Override
  public void deleteSection(final String sectionIdentifier) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins and released only after it
    // ends, in the finally, so it returns to the shared statement even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSection.acquire();
    _stmt.bindString(1, sectionIdentifier);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSection.release(_stmt);
    }
  }

  /**
   * Builds a section from the bottom up, read in the caller's transaction: its questions complete
   * with their tags, answers and media, its challenges complete with their items and results. The
   * section is constructed last, because its init links items to questions and results to answers.
   */
  static ManagedSection __fetchSectionAndRelatedData(final RoomDatabase __db,
      final ManagedSectionCore section) {
    final String _identifier = section.getIdentifier();

    // Questions come first, each completed by its own QuestionDao_Impl call, so a section with n
    // questions costs this query plus whatever those n calls run.
    final RoomSQLiteQuery _questionsQuery = RoomSQLiteQuery.acquire("SELECT * FROM ManagedQuestionCore WHERE sectionIdentifier = ?", 1);
    _questionsQuery.bindString(1, _identifier);
    final List<ManagedQuestion> _tmpQuestions = new ArrayList<ManagedQuestion>();
    for (ManagedQuestionCore _question : QuestionDao_Impl.__queryQuestions(__db, _questionsQuery)) {
      _tmpQuestions.add(QuestionDao_Impl.__fetchQuestionAndRelatedData(__db, _question));
    }

    // Every item of the section's challenges with its result, if any, in one query, grouped by
    // challenge id.
    final HashMap<Long, List<ManagedChallengeItem>> _itemsByChallenge = new HashMap<Long, List<ManagedChallengeItem>>();
    // Columns are read by position below, because i._id and r._id would both appear under the name
    // _id. The inner join keeps only items of this section's challenges. ORDER BY i._id, with
    // appending in cursor order, keeps each challenge's items sorted by id: items 7 (challenge 2),
    // 8 (challenge 3) and 9 (challenge 2) give {2: [7, 9], 3: [8]}.
    final RoomSQLiteQuery _itemsQuery = RoomSQLiteQuery.acquire("SELECT i._id, i.challengeID, i.questionIdentifier, r._id, r.time, r.answerID FROM ManagedChallengeItemCore AS i INNER JOIN ManagedChallengeCore AS c ON c._id = i.challengeID LEFT JOIN ManagedChallengeResultCore AS r ON r.challengeItemID = i._id WHERE c.sectionIdentifier = ? ORDER BY i._id", 1);
    _itemsQuery.bindString(1, _identifier);
    Cursor _cursor = DBUtil.query(__db, _itemsQuery, false, null);
    try {
      while (_cursor.moveToNext()) {
        final long _tmpItemId = _cursor.getLong(0);
        final long _tmpChallengeID = _cursor.getLong(1);
        // Columns 3 to 5 are NULL when the item was left unanswered.
        final ManagedChallengeResult _tmpResult = _cursor.isNull(3) ? null : new ManagedChallengeResult(
            _cursor.getLong(3), _tmpItemId, __instantConverter.fromMillisToInstant(_cursor.getLong(4)), _cursor.getLong(5));
        // The first item of a challenge creates its list, and later items of that challenge append
        // to it.
        List<ManagedChallengeItem> _items = _itemsByChallenge.get(_tmpChallengeID);
        if (_items == null) {
          _items = new ArrayList<ManagedChallengeItem>();
          _itemsByChallenge.put(_tmpChallengeID, _items);
        }
        _items.add(new ManagedChallengeItem(_tmpItemId, _tmpChallengeID, _cursor.getString(2), _tmpResult));
      }
    } finally {
      _cursor.close();
      // This query is released here, unlike the ones handed to __querySections, which release
      // their own.
      _itemsQuery.release();
    }

    final List<ManagedChallenge> _tmpChallenges = new ArrayList<ManagedChallenge>();
    // Challenges are read after the items, so each can take its finished group from the map.
    final RoomSQLiteQuery _challengesQuery = RoomSQLiteQuery.acquire("SELECT * FROM ManagedChallengeCore WHERE sectionIdentifier = ?", 1);
    _challengesQuery.bindString(1, _identifier);
    _cursor = DBUtil.query(__db, _challengesQuery, false, null);
    try {
      // Indices are looked up by name once, so SELECT * may return the columns in any order.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      while (_cursor.moveToNext()) {
        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
        // An open challenge has a NULL end, passed to the converter as a null Long; start is read
        // as a plain long.
        final Long _tmpEnd = _cursor.isNull(_cursorIndexOfEnd) ? null : _cursor.getLong(_cursorIndexOfEnd);
        // A challenge with no items gets a new empty list rather than null.
        final List<ManagedChallengeItem> _items = _itemsByChallenge.get(_tmpId);
        _tmpChallenges.add(new ManagedChallenge(_tmpId,
            __instantConverter.fromMillisToInstant(_cursor.getLong(_cursorIndexOfStart)),
            __instantConverter.fromMillisToInstant(_tmpEnd),
            __challengeConverter.intToChallengeType(_cursor.getInt(_cursorIndexOfKind)),
            _identifier,
            _items == null ? new ArrayList<ManagedChallengeItem>() : _items));
      }
    } finally {
      _cursor.close();
      _challengesQuery.release();
    }

    return new ManagedSection(section.getContentID(), _identifier, section.getName(), section.getIcon(),
        section.getAbout(), section.getQuestionsPerQuickChallenge(), section.getQuestionsPerTimedChallenge(),
        section.getSecondsPerTimedChallenge(), _tmpQuestions, _tmpChallenges);
  }

  /**
   * Runs a bound query over ManagedSectionCore rows, then closes the cursor and releases the query.
   * ContentDao reads a content's sections through it as well.
   */
  static List<ManagedSectionCore> __querySections(final RoomDatabase __db,
      final RoomSQLiteQuery _statement) {
    // The caller binds the statement, and this helper releases it in the finally, so a caller must
    // not use or release it afterwards.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A query lacking any of these columns throws IllegalArgumentException before a single row
      // is read.
      final int _cursorIndexOfContentID = CursorUtil.getColumnIndexOrThrow(_cursor, "contentID");
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(_cursor, "about");
      final int _cursorIndexOfQuestionsPerQuickChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "questionsPerQuickChallenge");
      final int _cursorIndexOfQuestionsPerTimedChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "questionsPerTimedChallenge");
      final int _cursorIndexOfSecondsPerTimedChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "secondsPerTimedChallenge");
      // Sized from getCount, so the list never grows while it fills.
      final List<ManagedSectionCore> _result = new ArrayList<ManagedSectionCore>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Only contentID may be NULL, and it maps to a null Long.
        final Long _tmpContentID = _cursor.isNull(_cursorIndexOfContentID) ? null : _cursor.getLong(_cursorIndexOfContentID);
        _result.add(new ManagedSectionCore(_tmpContentID, _cursor.getString(_cursorIndexOfIdentifier),
            _cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfIcon),
            _cursor.getString(_cursorIndexOfAbout), _cursor.getInt(_cursorIndexOfQuestionsPerQuickChallenge),
            _cursor.getInt(_cursorIndexOfQuestionsPerTimedChallenge), _cursor.getInt(_cursorIndexOfSecondsPerTimedChallenge)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The converters are created in fields above, so none are requested from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
