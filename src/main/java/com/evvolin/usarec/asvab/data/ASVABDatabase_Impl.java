/*
 * Defines and opens the SQLite schema behind a question-and-challenge store. It holds ten tables
 * joined by cascading foreign keys: content, then sections, then questions, then answers, media,
 * tags and challenge results. createOpenHelper hands a RoomOpenHelper delegate to the configured
 * factory; that delegate creates or drops the tables, turns on foreign-key enforcement at every
 * open, and checks the on-disk schema table by table against the expected layout. The invalidation
 * tracker, clearAllTables and the DAO getters all name the same ten tables, so a new table has to
 * be added in each place. DAO objects are built lazily, one per database instance, under the
 * database's own monitor.
 */
package com.evvolin.usarec.asvab.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ASVABDatabase_Impl extends ASVABDatabase {
  // Each DAO field stays null until its getter first runs, then holds that single instance for the
  // life of this database object. volatile lets the unlocked null check in the getters see a fully
  // built object written by another thread.
  private volatile ContentDao _contentDao;

  private volatile SectionDao _sectionDao;

  private volatile QuestionDao _questionDao;

  private volatile AnswerDao _answerDao;

  private volatile MediaDao _mediaDao;

  private volatile TagDao _tagDao;

  private volatile TagMappingDao _tagMappingDao;

  private volatile ChallengeDao _challengeDao;

  private volatile ChallengeItemDao _challengeItemDao;

  private volatile ChallengeResultDao _challengeResultDao;

  // Builds the open helper that every connection of this database goes through. The delegate below
  // supplies schema creation, destructive reset, open-time setup and validation. RoomOpenHelper
  // decides which of these to call from the stored version and identity hash.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 3 passed to Delegate is the schema version. If an existing file has a different version,
    // RoomOpenHelper runs migrations, or dropAllTables plus createAllTables when destructive
    // fallback is configured, before validation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      // Runs on a fresh database file. Every statement uses IF NOT EXISTS, so running it again
      // over tables that already exist leaves them untouched instead of failing.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Root of the cascade tree: _id is an explicit, non-autoincrement primary key, so callers
        // must supply it. Deleting a row here removes its sections, and through them questions,
        // challenges and everything below once foreign keys are on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ManagedContentCore` (`_id` INTEGER NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // contentID is nullable, and SQLite does not check a foreign key whose column is null, so
        // a section may exist without any content row. The three per-challenge counts are NOT NULL
        // integers with no default, so every insert must give them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ManagedSectionCore` (`contentID` INTEGER, `identifier` TEXT NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, `about` TEXT NOT NULL, `questionsPerQuickChallenge` INTEGER NOT NULL, `questionsPerTimedChallenge` INTEGER NOT NULL, `secondsPerTimedChallenge` INTEGER NOT NULL, PRIMARY KEY(`identifier`), FOREIGN KEY(`contentID`) REFERENCES `ManagedContentCore`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes the child side of the content foreign key so that a cascade delete from
        // ManagedContentCore can find matching sections without scanning the table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ManagedSectionCore_contentID` ON `ManagedSectionCore` (`contentID`)");
        // Questions are keyed by a text identifier, not a rowid. Other tables refer to that
        // identifier, so changing it on an existing question would break their references, because
        // ON UPDATE is NO ACTION.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ManagedQuestionCore` (`sectionIdentifier` TEXT, `identifier` TEXT NOT NULL, `text` TEXT NOT NULL, `explanation` TEXT NOT NULL, PRIMARY KEY(`identifier`), FOREIGN KEY(`sectionIdentifier`) REFERENCES `ManagedSectionCore`(`identifier`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ManagedQuestionCore_sectionIdentifier` ON `ManagedQuestionCore` (`sectionIdentifier`)");
        // identifier is already the primary key. This extra unique index is still part of the
        // expected schema, and onValidateSchema fails if it is missing.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ManagedQuestionCore_identifier` ON `ManagedQuestionCore` (`identifier`)");
        // An answer row points at a question through one of two nullable columns,
        // correctQuestionIdentifier or incorrectQuestionIdentifier. Deleting a question deletes
        // the answers linked by either column. _id autoincrements, so ids of deleted answers are
        // not reused.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ManagedAnswer` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `correctQuestionIdentifier` TEXT, `incorrectQuestionIdentifier` TEXT, `text` TEXT NOT NULL, FOREIGN KEY(`correctQuestionIdentifier`) REFERENCES `ManagedQuestionCore`(`identifier`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`incorrectQuestionIdentifier`) REFERENCES `ManagedQuestionCore`(`identifier`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ManagedAnswer_correctQuestionIdentifier` ON `ManagedAnswer` (`correctQuestionIdentifier`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ManagedAnswer_incorrectQuestionIdentifier` ON `ManagedAnswer` (`incorrectQuestionIdentifier`)");
        // Tags get autoincrement ids. Question links use those ids, not the tag text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ManagedTag` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `tag` TEXT NOT NULL)");
        // The unique index rejects a second row with the same tag text, so inserting a duplicate
        // tag raises a constraint error unless the DAO uses a conflict strategy.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ManagedTag_tag` ON `ManagedTag` (`tag`)");
        // Join table between questions and tags. The composite primary key (questionIdentifier,
        // tagID) allows each pair only once, and deleting either the question or the tag removes
        // the link.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ManagedQuestionToTagMapping` (`questionIdentifier` TEXT NOT NULL, `tagID` INTEGER NOT NULL, PRIMARY KEY(`questionIdentifier`, `tagID`), FOREIGN KEY(`questionIdentifier`) REFERENCES `ManagedQuestionCore`(`identifier`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`tagID`) REFERENCES `ManagedTag`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ManagedQuestionToTagMapping_questionIdentifier` ON `ManagedQuestionToTagMapping` (`questionIdentifier`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ManagedQuestionToTagMapping_tagID` ON `ManagedQuestionToTagMapping` (`tagID`)");
        // Media rows hang off a nullable question reference. kind is stored as an integer whose
        // meaning is defined outside this schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ManagedMedia` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `questionIdentifier` TEXT, `kind` INTEGER NOT NULL, `location` TEXT NOT NULL, `caption` TEXT NOT NULL, FOREIGN KEY(`questionIdentifier`) REFERENCES `ManagedQuestionCore`(`identifier`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ManagedMedia_questionIdentifier` ON `ManagedMedia` (`questionIdentifier`)");
        // A challenge belongs to exactly one section, because sectionIdentifier is NOT NULL. end
        // is nullable while start is required, so a row can record a challenge that has begun but
        // not finished.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ManagedChallengeCore` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `start` INTEGER NOT NULL, `end` INTEGER, `kind` INTEGER NOT NULL, `sectionIdentifier` TEXT NOT NULL, FOREIGN KEY(`sectionIdentifier`) REFERENCES `ManagedSectionCore`(`identifier`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ManagedChallengeCore_sectionIdentifier` ON `ManagedChallengeCore` (`sectionIdentifier`)");
        // Each item ties one challenge to one question. It is removed if either the challenge or
        // the question is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ManagedChallengeItemCore` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `challengeID` INTEGER NOT NULL, `questionIdentifier` TEXT NOT NULL, FOREIGN KEY(`challengeID`) REFERENCES `ManagedChallengeCore`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`questionIdentifier`) REFERENCES `ManagedQuestionCore`(`identifier`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ManagedChallengeItemCore_questionIdentifier` ON `ManagedChallengeItemCore` (`questionIdentifier`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ManagedChallengeItemCore_challengeID` ON `ManagedChallengeItemCore` (`challengeID`)");
        // A result records the answer picked for one challenge item along with an integer time.
        // Both references are required and both cascade. Example: deleting a section cascades to
        // its questions and challenges, then to their items, and then to these results.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ManagedChallengeResultCore` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `challengeItemID` INTEGER NOT NULL, `time` INTEGER NOT NULL, `answerID` INTEGER NOT NULL, FOREIGN KEY(`challengeItemID`) REFERENCES `ManagedChallengeItemCore`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`answerID`) REFERENCES `ManagedAnswer`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ManagedChallengeResultCore_challengeItemID` ON `ManagedChallengeResultCore` (`challengeItemID`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ManagedChallengeResultCore_answerID` ON `ManagedChallengeResultCore` (`answerID`)");
        // Bookkeeping table read by RoomOpenHelper to compare the stored identity hash with the
        // one this code expects.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This string must stay identical to the first hash passed to RoomOpenHelper further down.
        // Otherwise the next open sees a mismatch and treats the schema as changed.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'beba72148f6bd9e38a3564598c55200a')");
      }

      // Used for destructive migration. It drops every entity table and then tells registered
      // callbacks that a destructive migration happened. createAllTables is expected to run
      // afterwards to rebuild the schema.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `ManagedContentCore`");
        db.execSQL("DROP TABLE IF EXISTS `ManagedSectionCore`");
        db.execSQL("DROP TABLE IF EXISTS `ManagedQuestionCore`");
        db.execSQL("DROP TABLE IF EXISTS `ManagedAnswer`");
        db.execSQL("DROP TABLE IF EXISTS `ManagedTag`");
        db.execSQL("DROP TABLE IF EXISTS `ManagedQuestionToTagMapping`");
        db.execSQL("DROP TABLE IF EXISTS `ManagedMedia`");
        db.execSQL("DROP TABLE IF EXISTS `ManagedChallengeCore`");
        db.execSQL("DROP TABLE IF EXISTS `ManagedChallengeItemCore`");
        db.execSQL("DROP TABLE IF EXISTS `ManagedChallengeResultCore`");
        // mCallbacks may be null when no callbacks were registered. Each non-null callback is told
        // in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file. It only forwards to the registered
      // callbacks, so any seed data has to come from one of them.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after creation or migration has finished.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the open connection on the database object so that transaction and query helpers
        // in the base class can reach it.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection so observers of the ten tables named in
        // createInvalidationTracker are told about writes.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Called before migrations run. It removes full-text-search sync triggers; none of the
      // tables defined here is a full-text table.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs to happen after a migration. Validation runs separately through
      // onValidateSchema.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares the live schema with the expected layout of each table in a fixed order: content,
      // section, question, answer, tag, mapping, media, challenge, item, result. It returns
      // failure at the first mismatch, with a message holding both descriptions, so later tables
      // go unchecked in that case.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Column arguments are name, type affinity, not-null flag, primary-key position (0 means
        // not part of the key) and default value. Here _id is NOT NULL and is key position 1.
        final HashMap<String, TableInfo.Column> _columnsManagedContentCore = new HashMap<String, TableInfo.Column>(2);
        _columnsManagedContentCore.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedContentCore.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysManagedContentCore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesManagedContentCore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoManagedContentCore = new TableInfo("ManagedContentCore", _columnsManagedContentCore, _foreignKeysManagedContentCore, _indicesManagedContentCore);
        final TableInfo _existingManagedContentCore = TableInfo.read(db, "ManagedContentCore");
        // Equality covers columns, foreign keys and indices together. A changed nullability, a
        // missing index or a different cascade rule therefore fails validation even if the CREATE
        // statement still looks similar.
        if (!_infoManagedContentCore.equals(_existingManagedContentCore)) {
          return new RoomOpenHelper.ValidationResult(false, "ManagedContentCore(com.evvolin.usarec.asvab.data.managed.ManagedContentCore).\n"
                  + " Expected:\n" + _infoManagedContentCore + "\n"
                  + " Found:\n" + _existingManagedContentCore);
        }
        // The capacity of 8 matches the eight columns of ManagedSectionCore. identifier is the
        // only primary-key column, at position 1.
        final HashMap<String, TableInfo.Column> _columnsManagedSectionCore = new HashMap<String, TableInfo.Column>(8);
        _columnsManagedSectionCore.put("contentID", new TableInfo.Column("contentID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedSectionCore.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedSectionCore.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedSectionCore.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedSectionCore.put("about", new TableInfo.Column("about", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedSectionCore.put("questionsPerQuickChallenge", new TableInfo.Column("questionsPerQuickChallenge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedSectionCore.put("questionsPerTimedChallenge", new TableInfo.Column("questionsPerTimedChallenge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedSectionCore.put("secondsPerTimedChallenge", new TableInfo.Column("secondsPerTimedChallenge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysManagedSectionCore = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the referenced table, the ON DELETE action, the ON UPDATE
        // action, the local columns and the referenced columns, matching the CREATE statement
        // above.
        _foreignKeysManagedSectionCore.add(new TableInfo.ForeignKey("ManagedContentCore", "CASCADE", "NO ACTION", Arrays.asList("contentID"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesManagedSectionCore = new HashSet<TableInfo.Index>(1);
        // Index arguments are the name, the unique flag, the columns and their sort orders.
        // Non-unique is expected here.
        _indicesManagedSectionCore.add(new TableInfo.Index("index_ManagedSectionCore_contentID", false, Arrays.asList("contentID"), Arrays.asList("ASC")));
        final TableInfo _infoManagedSectionCore = new TableInfo("ManagedSectionCore", _columnsManagedSectionCore, _foreignKeysManagedSectionCore, _indicesManagedSectionCore);
        final TableInfo _existingManagedSectionCore = TableInfo.read(db, "ManagedSectionCore");
        if (!_infoManagedSectionCore.equals(_existingManagedSectionCore)) {
          return new RoomOpenHelper.ValidationResult(false, "ManagedSectionCore(com.evvolin.usarec.asvab.data.managed.ManagedSectionCore).\n"
                  + " Expected:\n" + _infoManagedSectionCore + "\n"
                  + " Found:\n" + _existingManagedSectionCore);
        }
        // Four columns. sectionIdentifier is nullable and identifier is the text primary key.
        final HashMap<String, TableInfo.Column> _columnsManagedQuestionCore = new HashMap<String, TableInfo.Column>(4);
        _columnsManagedQuestionCore.put("sectionIdentifier", new TableInfo.Column("sectionIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedQuestionCore.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedQuestionCore.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedQuestionCore.put("explanation", new TableInfo.Column("explanation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysManagedQuestionCore = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysManagedQuestionCore.add(new TableInfo.ForeignKey("ManagedSectionCore", "CASCADE", "NO ACTION", Arrays.asList("sectionIdentifier"), Arrays.asList("identifier")));
        final HashSet<TableInfo.Index> _indicesManagedQuestionCore = new HashSet<TableInfo.Index>(2);
        _indicesManagedQuestionCore.add(new TableInfo.Index("index_ManagedQuestionCore_sectionIdentifier", false, Arrays.asList("sectionIdentifier"), Arrays.asList("ASC")));
        // Marked unique, which matches the CREATE UNIQUE INDEX on the primary-key column.
        _indicesManagedQuestionCore.add(new TableInfo.Index("index_ManagedQuestionCore_identifier", true, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final TableInfo _infoManagedQuestionCore = new TableInfo("ManagedQuestionCore", _columnsManagedQuestionCore, _foreignKeysManagedQuestionCore, _indicesManagedQuestionCore);
        final TableInfo _existingManagedQuestionCore = TableInfo.read(db, "ManagedQuestionCore");
        if (!_infoManagedQuestionCore.equals(_existingManagedQuestionCore)) {
          return new RoomOpenHelper.ValidationResult(false, "ManagedQuestionCore(com.evvolin.usarec.asvab.data.managed.ManagedQuestionCore).\n"
                  + " Expected:\n" + _infoManagedQuestionCore + "\n"
                  + " Found:\n" + _existingManagedQuestionCore);
        }
        // Four columns, with two separate foreign keys to ManagedQuestionCore.
        final HashMap<String, TableInfo.Column> _columnsManagedAnswer = new HashMap<String, TableInfo.Column>(4);
        // Expected not-null flag is false for _id. The CREATE statement declares INTEGER PRIMARY
        // KEY AUTOINCREMENT without NOT NULL, and the flag has to match what SQLite reports for
        // that declaration.
        _columnsManagedAnswer.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedAnswer.put("correctQuestionIdentifier", new TableInfo.Column("correctQuestionIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedAnswer.put("incorrectQuestionIdentifier", new TableInfo.Column("incorrectQuestionIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedAnswer.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysManagedAnswer = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysManagedAnswer.add(new TableInfo.ForeignKey("ManagedQuestionCore", "CASCADE", "NO ACTION", Arrays.asList("correctQuestionIdentifier"), Arrays.asList("identifier")));
        _foreignKeysManagedAnswer.add(new TableInfo.ForeignKey("ManagedQuestionCore", "CASCADE", "NO ACTION", Arrays.asList("incorrectQuestionIdentifier"), Arrays.asList("identifier")));
        final HashSet<TableInfo.Index> _indicesManagedAnswer = new HashSet<TableInfo.Index>(2);
        _indicesManagedAnswer.add(new TableInfo.Index("index_ManagedAnswer_correctQuestionIdentifier", false, Arrays.asList("correctQuestionIdentifier"), Arrays.asList("ASC")));
        _indicesManagedAnswer.add(new TableInfo.Index("index_ManagedAnswer_incorrectQuestionIdentifier", false, Arrays.asList("incorrectQuestionIdentifier"), Arrays.asList("ASC")));
        final TableInfo _infoManagedAnswer = new TableInfo("ManagedAnswer", _columnsManagedAnswer, _foreignKeysManagedAnswer, _indicesManagedAnswer);
        final TableInfo _existingManagedAnswer = TableInfo.read(db, "ManagedAnswer");
        if (!_infoManagedAnswer.equals(_existingManagedAnswer)) {
          return new RoomOpenHelper.ValidationResult(false, "ManagedAnswer(com.evvolin.usarec.asvab.data.managed.ManagedAnswer).\n"
                  + " Expected:\n" + _infoManagedAnswer + "\n"
                  + " Found:\n" + _existingManagedAnswer);
        }
        // The tag table has no foreign keys and one unique index on the tag text.
        final HashMap<String, TableInfo.Column> _columnsManagedTag = new HashMap<String, TableInfo.Column>(2);
        _columnsManagedTag.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedTag.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysManagedTag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesManagedTag = new HashSet<TableInfo.Index>(1);
        _indicesManagedTag.add(new TableInfo.Index("index_ManagedTag_tag", true, Arrays.asList("tag"), Arrays.asList("ASC")));
        final TableInfo _infoManagedTag = new TableInfo("ManagedTag", _columnsManagedTag, _foreignKeysManagedTag, _indicesManagedTag);
        final TableInfo _existingManagedTag = TableInfo.read(db, "ManagedTag");
        if (!_infoManagedTag.equals(_existingManagedTag)) {
          return new RoomOpenHelper.ValidationResult(false, "ManagedTag(com.evvolin.usarec.asvab.data.managed.ManagedTag).\n"
                  + " Expected:\n" + _infoManagedTag + "\n"
                  + " Found:\n" + _existingManagedTag);
        }
        // Two columns that together form the primary key.
        final HashMap<String, TableInfo.Column> _columnsManagedQuestionToTagMapping = new HashMap<String, TableInfo.Column>(2);
        // Key positions 1 and 2 record the order of the composite key. Swapping the column order
        // in the CREATE statement would fail this check.
        _columnsManagedQuestionToTagMapping.put("questionIdentifier", new TableInfo.Column("questionIdentifier", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedQuestionToTagMapping.put("tagID", new TableInfo.Column("tagID", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysManagedQuestionToTagMapping = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysManagedQuestionToTagMapping.add(new TableInfo.ForeignKey("ManagedQuestionCore", "CASCADE", "NO ACTION", Arrays.asList("questionIdentifier"), Arrays.asList("identifier")));
        _foreignKeysManagedQuestionToTagMapping.add(new TableInfo.ForeignKey("ManagedTag", "CASCADE", "NO ACTION", Arrays.asList("tagID"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesManagedQuestionToTagMapping = new HashSet<TableInfo.Index>(2);
        _indicesManagedQuestionToTagMapping.add(new TableInfo.Index("index_ManagedQuestionToTagMapping_questionIdentifier", false, Arrays.asList("questionIdentifier"), Arrays.asList("ASC")));
        _indicesManagedQuestionToTagMapping.add(new TableInfo.Index("index_ManagedQuestionToTagMapping_tagID", false, Arrays.asList("tagID"), Arrays.asList("ASC")));
        final TableInfo _infoManagedQuestionToTagMapping = new TableInfo("ManagedQuestionToTagMapping", _columnsManagedQuestionToTagMapping, _foreignKeysManagedQuestionToTagMapping, _indicesManagedQuestionToTagMapping);
        final TableInfo _existingManagedQuestionToTagMapping = TableInfo.read(db, "ManagedQuestionToTagMapping");
        if (!_infoManagedQuestionToTagMapping.equals(_existingManagedQuestionToTagMapping)) {
          return new RoomOpenHelper.ValidationResult(false, "ManagedQuestionToTagMapping(com.evvolin.usarec.asvab.data.managed.ManagedQuestionToTagMapping).\n"
                  + " Expected:\n" + _infoManagedQuestionToTagMapping + "\n"
                  + " Found:\n" + _existingManagedQuestionToTagMapping);
        }
        // Five columns, with one nullable foreign key to questions.
        final HashMap<String, TableInfo.Column> _columnsManagedMedia = new HashMap<String, TableInfo.Column>(5);
        _columnsManagedMedia.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedMedia.put("questionIdentifier", new TableInfo.Column("questionIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedMedia.put("kind", new TableInfo.Column("kind", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedMedia.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedMedia.put("caption", new TableInfo.Column("caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysManagedMedia = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysManagedMedia.add(new TableInfo.ForeignKey("ManagedQuestionCore", "CASCADE", "NO ACTION", Arrays.asList("questionIdentifier"), Arrays.asList("identifier")));
        final HashSet<TableInfo.Index> _indicesManagedMedia = new HashSet<TableInfo.Index>(1);
        _indicesManagedMedia.add(new TableInfo.Index("index_ManagedMedia_questionIdentifier", false, Arrays.asList("questionIdentifier"), Arrays.asList("ASC")));
        final TableInfo _infoManagedMedia = new TableInfo("ManagedMedia", _columnsManagedMedia, _foreignKeysManagedMedia, _indicesManagedMedia);
        final TableInfo _existingManagedMedia = TableInfo.read(db, "ManagedMedia");
        if (!_infoManagedMedia.equals(_existingManagedMedia)) {
          return new RoomOpenHelper.ValidationResult(false, "ManagedMedia(com.evvolin.usarec.asvab.data.managed.ManagedMedia).\n"
                  + " Expected:\n" + _infoManagedMedia + "\n"
                  + " Found:\n" + _existingManagedMedia);
        }
        // Five columns, one required foreign key to sections.
        final HashMap<String, TableInfo.Column> _columnsManagedChallengeCore = new HashMap<String, TableInfo.Column>(5);
        _columnsManagedChallengeCore.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedChallengeCore.put("start", new TableInfo.Column("start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // end is expected nullable, unlike start. Making it NOT NULL in the table would fail
        // validation.
        _columnsManagedChallengeCore.put("end", new TableInfo.Column("end", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedChallengeCore.put("kind", new TableInfo.Column("kind", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedChallengeCore.put("sectionIdentifier", new TableInfo.Column("sectionIdentifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysManagedChallengeCore = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysManagedChallengeCore.add(new TableInfo.ForeignKey("ManagedSectionCore", "CASCADE", "NO ACTION", Arrays.asList("sectionIdentifier"), Arrays.asList("identifier")));
        final HashSet<TableInfo.Index> _indicesManagedChallengeCore = new HashSet<TableInfo.Index>(1);
        _indicesManagedChallengeCore.add(new TableInfo.Index("index_ManagedChallengeCore_sectionIdentifier", false, Arrays.asList("sectionIdentifier"), Arrays.asList("ASC")));
        final TableInfo _infoManagedChallengeCore = new TableInfo("ManagedChallengeCore", _columnsManagedChallengeCore, _foreignKeysManagedChallengeCore, _indicesManagedChallengeCore);
        final TableInfo _existingManagedChallengeCore = TableInfo.read(db, "ManagedChallengeCore");
        if (!_infoManagedChallengeCore.equals(_existingManagedChallengeCore)) {
          return new RoomOpenHelper.ValidationResult(false, "ManagedChallengeCore(com.evvolin.usarec.asvab.data.managed.ManagedChallengeCore).\n"
                  + " Expected:\n" + _infoManagedChallengeCore + "\n"
                  + " Found:\n" + _existingManagedChallengeCore);
        }
        // Three columns. Both references are NOT NULL and both cascade.
        final HashMap<String, TableInfo.Column> _columnsManagedChallengeItemCore = new HashMap<String, TableInfo.Column>(3);
        _columnsManagedChallengeItemCore.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedChallengeItemCore.put("challengeID", new TableInfo.Column("challengeID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedChallengeItemCore.put("questionIdentifier", new TableInfo.Column("questionIdentifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysManagedChallengeItemCore = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysManagedChallengeItemCore.add(new TableInfo.ForeignKey("ManagedChallengeCore", "CASCADE", "NO ACTION", Arrays.asList("challengeID"), Arrays.asList("_id")));
        _foreignKeysManagedChallengeItemCore.add(new TableInfo.ForeignKey("ManagedQuestionCore", "CASCADE", "NO ACTION", Arrays.asList("questionIdentifier"), Arrays.asList("identifier")));
        final HashSet<TableInfo.Index> _indicesManagedChallengeItemCore = new HashSet<TableInfo.Index>(2);
        _indicesManagedChallengeItemCore.add(new TableInfo.Index("index_ManagedChallengeItemCore_questionIdentifier", false, Arrays.asList("questionIdentifier"), Arrays.asList("ASC")));
        _indicesManagedChallengeItemCore.add(new TableInfo.Index("index_ManagedChallengeItemCore_challengeID", false, Arrays.asList("challengeID"), Arrays.asList("ASC")));
        final TableInfo _infoManagedChallengeItemCore = new TableInfo("ManagedChallengeItemCore", _columnsManagedChallengeItemCore, _foreignKeysManagedChallengeItemCore, _indicesManagedChallengeItemCore);
        final TableInfo _existingManagedChallengeItemCore = TableInfo.read(db, "ManagedChallengeItemCore");
        if (!_infoManagedChallengeItemCore.equals(_existingManagedChallengeItemCore)) {
          return new RoomOpenHelper.ValidationResult(false, "ManagedChallengeItemCore(com.evvolin.usarec.asvab.data.managed.ManagedChallengeItemCore).\n"
                  + " Expected:\n" + _infoManagedChallengeItemCore + "\n"
                  + " Found:\n" + _existingManagedChallengeItemCore);
        }
        // Four columns. challengeItemID, time and answerID are all required.
        final HashMap<String, TableInfo.Column> _columnsManagedChallengeResultCore = new HashMap<String, TableInfo.Column>(4);
        _columnsManagedChallengeResultCore.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedChallengeResultCore.put("challengeItemID", new TableInfo.Column("challengeItemID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedChallengeResultCore.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedChallengeResultCore.put("answerID", new TableInfo.Column("answerID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysManagedChallengeResultCore = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysManagedChallengeResultCore.add(new TableInfo.ForeignKey("ManagedChallengeItemCore", "CASCADE", "NO ACTION", Arrays.asList("challengeItemID"), Arrays.asList("_id")));
        _foreignKeysManagedChallengeResultCore.add(new TableInfo.ForeignKey("ManagedAnswer", "CASCADE", "NO ACTION", Arrays.asList("answerID"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesManagedChallengeResultCore = new HashSet<TableInfo.Index>(2);
        _indicesManagedChallengeResultCore.add(new TableInfo.Index("index_ManagedChallengeResultCore_challengeItemID", false, Arrays.asList("challengeItemID"), Arrays.asList("ASC")));
        _indicesManagedChallengeResultCore.add(new TableInfo.Index("index_ManagedChallengeResultCore_answerID", false, Arrays.asList("answerID"), Arrays.asList("ASC")));
        final TableInfo _infoManagedChallengeResultCore = new TableInfo("ManagedChallengeResultCore", _columnsManagedChallengeResultCore, _foreignKeysManagedChallengeResultCore, _indicesManagedChallengeResultCore);
        final TableInfo _existingManagedChallengeResultCore = TableInfo.read(db, "ManagedChallengeResultCore");
        if (!_infoManagedChallengeResultCore.equals(_existingManagedChallengeResultCore)) {
          return new RoomOpenHelper.ValidationResult(false, "ManagedChallengeResultCore(com.evvolin.usarec.asvab.data.managed.ManagedChallengeResultCore).\n"
                  + " Expected:\n" + _infoManagedChallengeResultCore + "\n"
                  + " Found:\n" + _existingManagedChallengeResultCore);
        }
        // Reached only when all ten tables matched their expected form.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "beba72148f6bd9e38a3564598c55200a", "26fd1b4cfa119022c0d8fb5032aac34b");
    // Wraps the RoomOpenHelper callback in a SQLite helper configuration that uses the application
    // context and the configured database name.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the configuration picks the concrete SQLite helper, so the storage backend
    // can be swapped without changing this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the change tracker with no shadow tables and no views. Only the ten tables listed are
  // watched.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the tables created above exactly. A table left out of this list would
    // not notify observers when it changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ManagedContentCore","ManagedSectionCore","ManagedQuestionCore","ManagedAnswer","ManagedTag","ManagedQuestionToTagMapping","ManagedMedia","ManagedChallengeCore","ManagedChallengeItemCore","ManagedChallengeResultCore");
  }

  // Empties every table while keeping the schema, then compacts the file.
  @Override
  public void clearAllTables() {
    // Blocks calls from the main thread, because the deletes and VACUUM that follow can take a
    // long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Deferred foreign-key checking is used on API 21 and later. Older devices turn enforcement
    // off for the duration instead.
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // Runs all deletes in one transaction, so either every table is emptied or, on failure, none
      // is.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Delays foreign-key checks until commit. Parents can then be deleted before children
        // without a mid-transaction constraint error, since every table is empty by the time the
        // check runs.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Parent tables come before children here. This order is safe only because of the deferral
      // or the disabled keys set up above.
      _db.execSQL("DELETE FROM `ManagedContentCore`");
      _db.execSQL("DELETE FROM `ManagedSectionCore`");
      _db.execSQL("DELETE FROM `ManagedQuestionCore`");
      _db.execSQL("DELETE FROM `ManagedAnswer`");
      _db.execSQL("DELETE FROM `ManagedTag`");
      _db.execSQL("DELETE FROM `ManagedQuestionToTagMapping`");
      _db.execSQL("DELETE FROM `ManagedMedia`");
      _db.execSQL("DELETE FROM `ManagedChallengeCore`");
      _db.execSQL("DELETE FROM `ManagedChallengeItemCore`");
      _db.execSQL("DELETE FROM `ManagedChallengeResultCore`");
      // Without this mark, endTransaction rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws, so the transaction is never left open.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Forces a full write-ahead-log checkpoint so the deleted pages are written back to the main
      // file before it is compacted. The returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. This check skips it if an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type-converter classes its implementation reports needing. The
  // base class uses this map to check that required converters were supplied.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ContentDao.class, ContentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SectionDao.class, SectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestionDao.class, QuestionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AnswerDao.class, AnswerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MediaDao.class, MediaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TagDao.class, TagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TagMappingDao.class, TagMappingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChallengeDao.class, ChallengeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChallengeItemDao.class, ChallengeItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChallengeResultDao.class, ChallengeResultDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are needed, so the set is empty.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so any version change must be handled by migrations added to the
  // configuration or by destructive fallback.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Lazily creates the content DAO with double-checked locking. The first check skips the lock
  // once the field is set, and the second check inside the lock stops two threads from each
  // building an instance.
  @Override
  public ContentDao contentDao() {
    if (_contentDao != null) {
      return _contentDao;
    } else {
      // Locks on the database object itself, the same monitor that every other DAO getter here
      // uses.
      synchronized(this) {
        if(_contentDao == null) {
          _contentDao = new ContentDao_Impl(this);
        }
        // Returns from inside the lock, so a caller that lost the race gets the instance the
        // winning thread stored.
        return _contentDao;
      }
    }
  }

  @Override
  public SectionDao sectionDao() {
    if (_sectionDao != null) {
      return _sectionDao;
    } else {
      synchronized(this) {
        if(_sectionDao == null) {
          _sectionDao = new SectionDao_Impl(this);
        }
        return _sectionDao;
      }
    }
  }

  @Override
  public QuestionDao questionDao() {
    if (_questionDao != null) {
      return _questionDao;
    } else {
      synchronized(this) {
        if(_questionDao == null) {
          _questionDao = new QuestionDao_Impl(this);
        }
        return _questionDao;
      }
    }
  }

  @Override
  public AnswerDao answerDao() {
    if (_answerDao != null) {
      return _answerDao;
    } else {
      synchronized(this) {
        if(_answerDao == null) {
          _answerDao = new AnswerDao_Impl(this);
        }
        return _answerDao;
      }
    }
  }

  @Override
  public MediaDao mediaDao() {
    if (_mediaDao != null) {
      return _mediaDao;
    } else {
      synchronized(this) {
        if(_mediaDao == null) {
          _mediaDao = new MediaDao_Impl(this);
        }
        return _mediaDao;
      }
    }
  }

  @Override
  public TagDao tagDao() {
    if (_tagDao != null) {
      return _tagDao;
    } else {
      synchronized(this) {
        if(_tagDao == null) {
          _tagDao = new TagDao_Impl(this);
        }
        return _tagDao;
      }
    }
  }

  @Override
  public TagMappingDao tagMappingDao() {
    if (_tagMappingDao != null) {
      return _tagMappingDao;
    } else {
      synchronized(this) {
        if(_tagMappingDao == null) {
          _tagMappingDao = new TagMappingDao_Impl(this);
        }
        return _tagMappingDao;
      }
    }
  }

  @Override
  public ChallengeDao challengeDao() {
    if (_challengeDao != null) {
      return _challengeDao;
    } else {
      synchronized(this) {
        if(_challengeDao == null) {
          _challengeDao = new ChallengeDao_Impl(this);
        }
        return _challengeDao;
      }
    }
  }

  @Override
  public ChallengeItemDao challengeItemDao() {
    if (_challengeItemDao != null) {
      return _challengeItemDao;
    } else {
      synchronized(this) {
        if(_challengeItemDao == null) {
          _challengeItemDao = new ChallengeItemDao_Impl(this);
        }
        return _challengeItemDao;
      }
    }
  }

  // Follows the same pattern as the other getters. Because all of them share one lock, first-time
  // calls for different DAOs made from parallel threads run one after another.
  @Override
  public ChallengeResultDao challengeResultDao() {
    if (_challengeResultDao != null) {
      return _challengeResultDao;
    } else {
      synchronized(this) {
        if(_challengeResultDao == null) {
          _challengeResultDao = new ChallengeResultDao_Impl(this);
        }
        return _challengeResultDao;
      }
    }
  }
}
