/*
 * Stores question rows keyed by their string identifier and assembles a full question with its
 * tags, answers and media. Single-row writes go through Room statement adapters that share
 * __bindColumns, while deleteQuestion reuses one prepared DELETE statement. The static readers
 * __queryQuestions and __queryAnswers and the loader __fetchQuestionAndRelatedData take the
 * database as a parameter, so other DAOs in the package, such as ContentDao_Impl, call them inside
 * their own transactions. Each reader closes its cursor and releases the query passed in before
 * returning, so a caller must not reuse that query afterwards.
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
import com.evvolin.usarec.asvab.data.managed.ManagedMedia;
import com.evvolin.usarec.asvab.data.managed.ManagedQuestion;
import com.evvolin.usarec.asvab.data.managed.ManagedQuestionCore;
import com.evvolin.usarec.asvab.data.managed.ManagedTag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DAO for ManagedQuestionCore rows. Each write runs in its own transaction, which commits only if
 * the statement finishes without throwing. Deleting a question cascades to its answers, tag
 * mappings, media and challenge items.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionDao_Impl extends QuestionDao {
  private final RoomDatabase __db;

  // INSERT OR IGNORE leaves an existing row with the same key unchanged and reports -1 for it.
  private final EntityInsertionAdapter<ManagedQuestionCore> __insertionAdapterOfManagedQuestionCore;

  private final EntityDeletionOrUpdateAdapter<ManagedQuestionCore> __deletionAdapterOfManagedQuestionCore;

  private final EntityDeletionOrUpdateAdapter<ManagedQuestionCore> __updateAdapterOfManagedQuestionCore;

  // A compiled DELETE kept for reuse. acquire hands out the statement and release returns it, so
  // each use must release it in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteQuestion;

  public QuestionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfManagedQuestionCore = new EntityInsertionAdapter<ManagedQuestionCore>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR IGNORE INTO `ManagedQuestionCore` (`sectionIdentifier`,`identifier`,`text`,`explanation`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ManagedQuestionCore entity) {
        __bindColumns(statement, entity);
      }
    };
    this.__deletionAdapterOfManagedQuestionCore = new EntityDeletionOrUpdateAdapter<ManagedQuestionCore>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `ManagedQuestionCore` WHERE `identifier` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ManagedQuestionCore entity) {
        // The identifier is the only value matched, bound as a string.
        statement.bindString(1, entity.getIdentifier());
      }
    };
    this.__updateAdapterOfManagedQuestionCore = new EntityDeletionOrUpdateAdapter<ManagedQuestionCore>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR IGNORE `ManagedQuestionCore` SET `sectionIdentifier` = ?,`identifier` = ?,`text` = ?,`explanation` = ? WHERE `identifier` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ManagedQuestionCore entity) {
        __bindColumns(statement, entity);
        // The identifier is bound at 2 for SET and again at 5 for WHERE, so the key never changes.
        statement.bindString(5, entity.getIdentifier());
      }
    };
    this.__preparedStmtOfDeleteQuestion = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ManagedQuestionCore WHERE identifier = ?";
        return _query;
      }
    };
  }

  /**
   * Binds the four columns at positions 1 to 4, in the order of the column lists above.
   */
  private static void __bindColumns(final SupportSQLiteStatement statement,
      final ManagedQuestionCore entity) {
    // Only the section identifier may be null. The identifier, text and explanation are bound
    // directly as strings.
    if (entity.getSectionIdentifier() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getSectionIdentifier());
    }
    statement.bindString(2, entity.getIdentifier());
    statement.bindString(3, entity.getText());
    statement.bindString(4, entity.getExplanation());
  }

  // Returns the new row id, or -1 when OR IGNORE skipped the row.
  @Override
  public long insert(final ManagedQuestionCore question) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfManagedQuestionCore.insertAndReturnId(question);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns one id per argument, in argument order, with -1 for each skipped row.
  @Override
  public List<Long> insert(final ManagedQuestionCore... question) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfManagedQuestionCore.insertAndReturnIdsList(question);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // An empty list inserts nothing and returns an empty list. A throw part way rolls back the rows
  // already inserted.
  @Override
  public List<Long> insertAll(final List<? extends ManagedQuestionCore> question) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfManagedQuestionCore.insertAndReturnIdsList(question);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose identifier matches. The other fields of the entity play no part.
  @Override
  public void delete(final ManagedQuestionCore question) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfManagedQuestionCore.handle(question);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The row is matched by the entity's identifier, so an unknown identifier updates nothing.
  @Override
  public void update(final ManagedQuestionCore question) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfManagedQuestionCore.handle(question);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // A throw on any entity rolls back the updates of all of them.
  @Override
  public void updateAll(final List<? extends ManagedQuestionCore> question) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfManagedQuestionCore.handleMultiple(question);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs super.upsert inside a transaction, so its writes commit together or not at all.
  @Override
  public long upsert(final ManagedQuestionCore question) {
    __db.beginTransaction();
    try {
      final long _result = super.upsert(question);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same for a list: every element's writes commit or none do.
  @Override
  public void upsert(final List<? extends ManagedQuestionCore> questions) {
    __db.beginTransaction();
    try {
      super.upsert(questions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every question of every section, in the order the query returns them.
  @Override
  public List<ManagedQuestionCore> getAllQuestions() {
    final String _sql = "SELECT * FROM ManagedQuestionCore";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<ManagedQuestionCore> _result = __queryQuestions(__db, _statement);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Reads the question row and all its related rows in one transaction, so the parts come from one
  // state of the database.
  @Override
  public ManagedQuestion getQuestionAndRelatedData(final String identifier) {
    final String _sql = "SELECT * FROM ManagedQuestionCore WHERE identifier = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, identifier);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // __queryQuestions releases this statement, so it is not used again here.
      final List<ManagedQuestionCore> _rows = __queryQuestions(__db, _statement);
      // An unknown identifier gives null, which ManagedQuestion.reconcile replaces with a blank.
      final ManagedQuestion _result = _rows.isEmpty() ? null : __fetchQuestionAndRelatedData(__db, _rows.get(0));
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The shared statement is acquired and bound before the transaction opens, and released after it
  // ends, even when the delete throws.
  @Override
  public void deleteQuestion(final String identifier) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuestion.acquire();
    _stmt.bindString(1, identifier);
    __db.beginTransaction();
    try {
      // The count of deleted rows is not used, and an unknown identifier deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteQuestion.release(_stmt);
    }
  }

  /**
   * Builds a question with its tags, answers and media, read in the caller's transaction. A
   * question without a stored correct answer gets a blank one (no id, empty text), which
   * ManagedQuestion.reconcile replaces. Its challenge items are linked later by ManagedSection.
   */
  static ManagedQuestion __fetchQuestionAndRelatedData(final RoomDatabase __db,
      final ManagedQuestionCore question) {
    // Each of the four queries below filters on this one identifier.
    final String _identifier = question.getIdentifier();

    // Tags are found through the mapping table. Each mapping row for this question contributes the
    // tag whose _id equals its tagID.
    final RoomSQLiteQuery _tags = RoomSQLiteQuery.acquire("SELECT t.* FROM ManagedTag AS t INNER JOIN ManagedQuestionToTagMapping AS m ON m.tagID = t._id WHERE m.questionIdentifier = ?", 1);
    _tags.bindString(1, _identifier);
    final List<ManagedTag> _tmpStudyTags = TagDao_Impl.__queryTags(__db, _tags);

    final RoomSQLiteQuery _correct = RoomSQLiteQuery.acquire("SELECT * FROM ManagedAnswer WHERE correctQuestionIdentifier = ?", 1);
    _correct.bindString(1, _identifier);
    final List<ManagedAnswer> _correctAnswers = __queryAnswers(__db, _correct);
    // With several stored correct answers, the first one returned is used. With none, a question
    // with identifier Q1 gets ManagedAnswer(null, "Q1", null, "").
    final ManagedAnswer _tmpCorrectAnswer = _correctAnswers.isEmpty()
        ? new ManagedAnswer(null, _identifier, null, "") : _correctAnswers.get(0);

    final RoomSQLiteQuery _incorrect = RoomSQLiteQuery.acquire("SELECT * FROM ManagedAnswer WHERE incorrectQuestionIdentifier = ?", 1);
    _incorrect.bindString(1, _identifier);
    // Returns every answer that names this question as incorrect; with none, the list is empty.
    final List<ManagedAnswer> _tmpIncorrectAnswers = __queryAnswers(__db, _incorrect);

    final RoomSQLiteQuery _media = RoomSQLiteQuery.acquire("SELECT * FROM ManagedMedia WHERE questionIdentifier = ?", 1);
    _media.bindString(1, _identifier);
    // Media come through MediaDao_Impl's reader, which converts each stored kind back to a
    // MediaKind.
    final List<ManagedMedia> _tmpMedia = MediaDao_Impl.__queryMedia(__db, _media);

    // The section identifier, text and explanation come unchanged from the core row the caller
    // already read.
    return new ManagedQuestion(question.getSectionIdentifier(), _identifier, question.getText(),
        question.getExplanation(), _tmpStudyTags, _tmpCorrectAnswer, _tmpIncorrectAnswers, _tmpMedia);
  }

  /**
   * Runs a bound query over ManagedQuestionCore rows, then closes the cursor and releases the
   * query.
   */
  static List<ManagedQuestionCore> __queryQuestions(final RoomDatabase __db,
      final RoomSQLiteQuery _statement) {
    // Column positions are looked up once by name. A missing column throws before any row is read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSectionIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionIdentifier");
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation");
      // The list is sized to the row count, so it does not grow while it fills.
      final List<ManagedQuestionCore> _result = new ArrayList<ManagedQuestionCore>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpSectionIdentifier = _cursor.isNull(_cursorIndexOfSectionIdentifier) ? null : _cursor.getString(_cursorIndexOfSectionIdentifier);
        // The identifier, text and explanation are read with no null check. The writes bind them
        // as non-null strings.
        _result.add(new ManagedQuestionCore(_tmpSectionIdentifier, _cursor.getString(_cursorIndexOfIdentifier),
            _cursor.getString(_cursorIndexOfText), _cursor.getString(_cursorIndexOfExplanation)));
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query returned even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs a bound query over ManagedAnswer rows, then closes the cursor and releases the query.
   * ContentDao reads a question's answers through it as well.
   */
  static List<ManagedAnswer> __queryAnswers(final RoomDatabase __db, final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, as in the question reader.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCorrectQuestionIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "correctQuestionIdentifier");
      final int _cursorIndexOfIncorrectQuestionIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "incorrectQuestionIdentifier");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      // A mutable list, because reconcile may add to a question's incorrect answers.
      final List<ManagedAnswer> _result = new ArrayList<ManagedAnswer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The id and both link columns may be NULL, as in the blank correct answer built above, so
        // each is checked before it is read.
        final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
        final String _tmpCorrectQuestionIdentifier = _cursor.isNull(_cursorIndexOfCorrectQuestionIdentifier) ? null : _cursor.getString(_cursorIndexOfCorrectQuestionIdentifier);
        final String _tmpIncorrectQuestionIdentifier = _cursor.isNull(_cursorIndexOfIncorrectQuestionIdentifier) ? null : _cursor.getString(_cursorIndexOfIncorrectQuestionIdentifier);
        _result.add(new ManagedAnswer(_tmpId, _tmpCorrectQuestionIdentifier, _tmpIncorrectQuestionIdentifier, _cursor.getString(_cursorIndexOfText)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No converters are needed here, because the media kind is converted inside MediaDao_Impl.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
