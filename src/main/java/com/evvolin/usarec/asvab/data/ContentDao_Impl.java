/*
 * Reads and writes the stored content row and assembles the full content from it. Writes go
 * through three Room statement adapters built in the constructor, each pairing a fixed SQL string
 * with a bind step. Reads acquire a pooled RoomSQLiteQuery, bind it and hand it to a row reader,
 * several of them the static readers of the section, question and tag DAOs.
 * getContentAndAllRelatedData wraps the blocking loader in LiveData. The loader reads the content
 * row and its section rows, then builds each section through SectionDao_Impl, all inside one
 * transaction.
 */
package com.evvolin.usarec.asvab.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evvolin.usarec.asvab.data.managed.ManagedAnswer;
import com.evvolin.usarec.asvab.data.managed.ManagedContent;
import com.evvolin.usarec.asvab.data.managed.ManagedContentCore;
import com.evvolin.usarec.asvab.data.managed.ManagedQuestionCore;
import com.evvolin.usarec.asvab.data.managed.ManagedQuestionToTagMapping;
import com.evvolin.usarec.asvab.data.managed.ManagedSection;
import com.evvolin.usarec.asvab.data.managed.ManagedSectionCore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the ManagedContentCore row and the whole content read from it. Each write runs in its
 * own transaction, which commits only if the statement finishes without throwing.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentDao_Impl extends ContentDao {
  private final RoomDatabase __db;

  // Compiles and binds the INSERT OR IGNORE statement. A row whose key is already taken is left as
  // it is, and the insert reports -1 for it.
  private final EntityInsertionAdapter<ManagedContentCore> __insertionAdapterOfManagedContentCore;

  // Matches on _id alone, so the version of the entity passed in plays no part.
  private final EntityDeletionOrUpdateAdapter<ManagedContentCore> __deletionAdapterOfManagedContentCore;

  // Rewrites both columns of the row whose _id matches. OR IGNORE skips a row whose update would
  // break a constraint instead of failing the statement.
  private final EntityDeletionOrUpdateAdapter<ManagedContentCore> __updateAdapterOfManagedContentCore;

  public ContentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfManagedContentCore = new EntityInsertionAdapter<ManagedContentCore>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR IGNORE INTO `ManagedContentCore` (`_id`,`version`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ManagedContentCore entity) {
        // Positions follow the column list of the INSERT: 1 is _id and 2 is version.
        statement.bindLong(1, entity.get_id());
        statement.bindLong(2, entity.getVersion());
      }
    };
    this.__deletionAdapterOfManagedContentCore = new EntityDeletionOrUpdateAdapter<ManagedContentCore>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `ManagedContentCore` WHERE `_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ManagedContentCore entity) {
        statement.bindLong(1, entity.get_id());
      }
    };
    this.__updateAdapterOfManagedContentCore = new EntityDeletionOrUpdateAdapter<ManagedContentCore>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR IGNORE `ManagedContentCore` SET `_id` = ?,`version` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ManagedContentCore entity) {
        // The id is bound at 1 for SET and again at 3 for WHERE, so the key never changes.
        statement.bindLong(1, entity.get_id());
        statement.bindLong(2, entity.getVersion());
        statement.bindLong(3, entity.get_id());
      }
    };
  }

  // Returns the new row id, or -1 when OR IGNORE skipped the row.
  @Override
  public long insert(final ManagedContentCore content) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfManagedContentCore.insertAndReturnId(content);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns one id per argument, in argument order, with -1 for each skipped row. An empty array
  // inserts nothing and returns an empty list.
  @Override
  public List<Long> insert(final ManagedContentCore... content) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfManagedContentCore.insertAndReturnIdsList(content);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same as the varargs insert, for a list. The whole list goes in one transaction, so a throw
  // part way rolls back the rows already inserted.
  @Override
  public List<Long> insertAll(final List<? extends ManagedContentCore> content) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfManagedContentCore.insertAndReturnIdsList(content);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // A content with no matching _id deletes nothing and does not throw.
  @Override
  public void delete(final ManagedContentCore content) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfManagedContentCore.handle(content);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The row is matched by the entity's own _id, so an entity with an unknown id updates nothing.
  @Override
  public void update(final ManagedContentCore content) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfManagedContentCore.handle(content);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All entities update in this one transaction, so a throw on any of them leaves every row
  // unchanged.
  @Override
  public void updateAll(final List<? extends ManagedContentCore> content) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfManagedContentCore.handleMultiple(content);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The writes super.upsert makes commit together or, if it throws, roll back together. The result
  // is whatever super.upsert returns.
  @Override
  public long upsert(final ManagedContentCore content) {
    __db.beginTransaction();
    try {
      final long _result = super.upsert(content);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same for a list: every element's writes commit together or none do.
  @Override
  public void upsert(final List<? extends ManagedContentCore> content) {
    __db.beginTransaction();
    try {
      super.upsert(content);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns null for an unknown id. The single read sits in a transaction like the writes.
  @Override
  public ManagedContentCore getContent(final long id) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final ManagedContentCore _result = __queryContent(id);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Observes all ten tables, so an import or a saved challenge reloads the whole content and every
   * observer sees it. The value is null while no content row is stored.
   */
  @Override
  public LiveData<ManagedContent> getContentAndAllRelatedData(final long id) {
    // While the LiveData has active observers, Room runs the Callable again after any change to
    // these tables. The true flag runs each call inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"ManagedAnswer", "ManagedTag",
        "ManagedQuestionToTagMapping", "ManagedMedia", "ManagedQuestionCore",
        "ManagedChallengeResultCore", "ManagedChallengeItemCore", "ManagedChallengeCore",
        "ManagedSectionCore", "ManagedContentCore"}, true, new Callable<ManagedContent>() {
      @Override
      @Nullable
      public ManagedContent call() throws Exception {
        // Runs on Room's query executor rather than the main thread, so calling the blocking
        // loader here is allowed.
        return getContentAndAllRelatedDataBlocking(id);
      }
    });
  }

  /**
   * Reads the content with its sections, each built complete from the bottom up, in one
   * transaction. Returns null when no content row is stored.
   */
  @Override
  public ManagedContent getContentAndAllRelatedDataBlocking(final long id) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      ManagedContent _result = null;
      final ManagedContentCore _content = __queryContent(id);
      // Without a content row no sections are read and null is returned, but the transaction still
      // commits.
      if (_content != null) {
        final List<ManagedSection> _tmpSections = new ArrayList<ManagedSection>();
        // Sections come in the order the query returns them, and each is fully built before the
        // next is read. With two section rows the content holds two ManagedSection objects.
        for (ManagedSectionCore _section : getSectionsForContent(id)) {
          _tmpSections.add(SectionDao_Impl.__fetchSectionAndRelatedData(__db, _section));
        }
        _result = new ManagedContent(_content.get_id(), _content.getVersion(), _tmpSections);
      }
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Opens no transaction of its own. Called from the blocking loader, it runs inside that loader's
  // transaction.
  @Override
  public List<ManagedSectionCore> getSectionsForContent(final long contentID) {
    final String _sql = "SELECT * FROM ManagedSectionCore WHERE contentID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, contentID);
    __db.assertNotSuspendingTransaction();
    return SectionDao_Impl.__querySections(__db, _statement);
  }

  // QuestionDao_Impl's reader closes the cursor and releases this statement, so the statement is
  // not used again here.
  @Override
  public List<ManagedQuestionCore> getQuestionsForSection(final String sectionIdentifier) {
    final String _sql = "SELECT * FROM ManagedQuestionCore WHERE sectionIdentifier = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, sectionIdentifier);
    __db.assertNotSuspendingTransaction();
    return QuestionDao_Impl.__queryQuestions(__db, _statement);
  }

  @Override
  public ManagedAnswer getCorrectAnswerForQuestion(final String correctQuestionIdentifier) {
    final String _sql = "SELECT * FROM ManagedAnswer WHERE correctQuestionIdentifier = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, correctQuestionIdentifier);
    __db.assertNotSuspendingTransaction();
    // If several rows name this question as correct, the first one the query returns is used.
    final List<ManagedAnswer> _rows = QuestionDao_Impl.__queryAnswers(__db, _statement);
    // No row gives null.
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  // Answers link to a question through either correctQuestionIdentifier or
  // incorrectQuestionIdentifier. This returns the rows linked the second way, and an empty list
  // when there are none.
  @Override
  public List<ManagedAnswer> getIncorrectAnswersForQuestion(final String incorrectQuestionIdentifier) {
    final String _sql = "SELECT * FROM ManagedAnswer WHERE incorrectQuestionIdentifier = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, incorrectQuestionIdentifier);
    __db.assertNotSuspendingTransaction();
    return QuestionDao_Impl.__queryAnswers(__db, _statement);
  }

  // Reads every mapping row with no filter, so the query is acquired with no arguments.
  @Override
  public List<ManagedQuestionToTagMapping> getAllQuestionToTagMappings() {
    final String _sql = "SELECT * FROM ManagedQuestionToTagMapping";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    return TagMappingDao_Impl.__queryTagMappings(__db, _statement);
  }

  /**
   * Reads the content row with this id, or null when there is none.
   */
  private ManagedContentCore __queryContent(final long id) {
    final String _sql = "SELECT * FROM ManagedContentCore WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the first matching row is read; any further rows are ignored.
      if (_cursor.moveToFirst()) {
        return new ManagedContentCore(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "_id")),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "version")));
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // This DAO uses no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
