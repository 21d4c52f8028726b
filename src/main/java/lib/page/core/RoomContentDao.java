/*
 * Implements ContentDao as plain SQL over a Room database. It writes Book2 values into the Content
 * table and reads Category, Subject and Content rows, plus Content rows joined with their Unit
 * name. Every read method follows the same path: it acquires a pooled RoomSQLiteQuery and binds
 * its arguments by 1-based position in SQL order. It then opens a cursor through DBUtil.query,
 * looks up each column index by name once, and maps rows into new objects. In a finally block it
 * closes the cursor and releases the statement. The database and the insertion adapter are set
 * once in the constructor and shared by every call.
 */
package lib.page.core;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomContentDao implements ContentDao {
  // Database that every query and the insertion adapter run against; fixed at construction and
  // never reassigned.
  public final RoomDatabase __db;

  // Writes one Book2 into the Content table: the SQL comes from createQuery and the values are
  // filled in by bind, position by position.
  public final EntityInsertionAdapter<Book2> __insertionAdapterOfBook2;

  public RoomContentDao(final RoomDatabase __db) {
    this.__db = __db;
    // The adapter is tied to the same database as the queries, so inserts and reads see the same
    // tables.
    this.__insertionAdapterOfBook2 = new EntityInsertionAdapter<Book2>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate id, abort the statement with
        // an error instead of replacing or skipping the row. The nine placeholders follow the
        // column list in order, and bind below fills them as positions 1 to 9.
        return "INSERT OR ABORT INTO `Content` (`id`,`content_index`,`category_code`,`unit_code`,`title`,`book_id`,`chapter`,`verse`,`enable`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final Book2 entity) {
        // The id is bound with no null branch. Each of the eight columns after it has one.
        statement.bindLong(1, entity.getId());
        // A null getter result is written as SQL NULL through bindNull, so the nullable field is
        // stored as NULL instead of being unboxed into bindLong.
        if (entity.getContentIndex() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getContentIndex());
        }
        if (entity.getCategoryCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getCategoryCode());
        }
        if (entity.getUnitCode() == null) {
          statement.bindNull(4);
        } else {
          // unit_code and title are the only text columns, so they go through bindString; the rest
          // are bound as longs.
          statement.bindString(4, entity.getUnitCode());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTitle());
        }
        if (entity.getBookId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getBookId());
        }
        if (entity.getChapter() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getChapter());
        }
        if (entity.getVerse() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getVerse());
        }
        if (entity.getEnable() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getEnable());
        }
      }
    };
  }

  @Override
  public Category getCategory(final int code) {
    final String _sql = "SELECT * from Category WHERE category_code = ?";
    // The pooled statement is sized for one argument and must be returned with release once the
    // cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, code);
    // Guards against running this blocking query inside a suspending transaction on this database
    // before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // The false argument returns the cursor without copying it first, and null means no
    // cancellation signal; the cursor must be closed by this method.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails with an exception if the result lacks any of these thirteen
      // columns, so a schema change is caught here rather than as a wrong column read later.
      final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "category_code");
      final int _cursorIndexOfSubjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_code");
      final int _cursorIndexOfCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "category_index");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfVer = CursorUtil.getColumnIndexOrThrow(_cursor, "ver");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation");
      final int _cursorIndexOfBenefit1 = CursorUtil.getColumnIndexOrThrow(_cursor, "benefit_1");
      final int _cursorIndexOfBenefit2 = CursorUtil.getColumnIndexOrThrow(_cursor, "benefit_2");
      final int _cursorIndexOfBenefit3 = CursorUtil.getColumnIndexOrThrow(_cursor, "benefit_3");
      final int _cursorIndexOfBenefit4 = CursorUtil.getColumnIndexOrThrow(_cursor, "benefit_4");
      final int _cursorIndexOfBenefit5 = CursorUtil.getColumnIndexOrThrow(_cursor, "benefit_5");
      final Category _result;
      // moveToFirst is false on an empty result, which leads to the null return. When several rows
      // share the code, only the first is mapped.
      if (_cursor.moveToFirst()) {
        final int _tmpCategoryCode;
        // category_code is the one field read straight into an int with no isNull check; every
        // later field keeps NULL as a Java null.
        _tmpCategoryCode = _cursor.getInt(_cursorIndexOfCategoryCode);
        final Integer _tmpSubjectCode;
        if (_cursor.isNull(_cursorIndexOfSubjectCode)) {
          _tmpSubjectCode = null;
        } else {
          _tmpSubjectCode = _cursor.getInt(_cursorIndexOfSubjectCode);
        }
        final Integer _tmpCategoryIndex;
        if (_cursor.isNull(_cursorIndexOfCategoryIndex)) {
          _tmpCategoryIndex = null;
        } else {
          _tmpCategoryIndex = _cursor.getInt(_cursorIndexOfCategoryIndex);
        }
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final Integer _tmpVer;
        if (_cursor.isNull(_cursorIndexOfVer)) {
          _tmpVer = null;
        } else {
          _tmpVer = _cursor.getInt(_cursorIndexOfVer);
        }
        final Integer _tmpEnable;
        if (_cursor.isNull(_cursorIndexOfEnable)) {
          _tmpEnable = null;
        } else {
          _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpExplanation;
        if (_cursor.isNull(_cursorIndexOfExplanation)) {
          _tmpExplanation = null;
        } else {
          _tmpExplanation = _cursor.getString(_cursorIndexOfExplanation);
        }
        final String _tmpBenefit1;
        if (_cursor.isNull(_cursorIndexOfBenefit1)) {
          _tmpBenefit1 = null;
        } else {
          _tmpBenefit1 = _cursor.getString(_cursorIndexOfBenefit1);
        }
        final String _tmpBenefit2;
        if (_cursor.isNull(_cursorIndexOfBenefit2)) {
          _tmpBenefit2 = null;
        } else {
          _tmpBenefit2 = _cursor.getString(_cursorIndexOfBenefit2);
        }
        final String _tmpBenefit3;
        if (_cursor.isNull(_cursorIndexOfBenefit3)) {
          _tmpBenefit3 = null;
        } else {
          _tmpBenefit3 = _cursor.getString(_cursorIndexOfBenefit3);
        }
        final String _tmpBenefit4;
        if (_cursor.isNull(_cursorIndexOfBenefit4)) {
          _tmpBenefit4 = null;
        } else {
          _tmpBenefit4 = _cursor.getString(_cursorIndexOfBenefit4);
        }
        final String _tmpBenefit5;
        if (_cursor.isNull(_cursorIndexOfBenefit5)) {
          _tmpBenefit5 = null;
        } else {
          _tmpBenefit5 = _cursor.getString(_cursorIndexOfBenefit5);
        }
        // Arguments go in the same order as the columns were looked up above, and that must match
        // Category's constructor order.
        _result = new Category(_tmpCategoryCode,_tmpSubjectCode,_tmpCategoryIndex,_tmpCategoryName,_tmpVer,_tmpEnable,_tmpImage,_tmpExplanation,_tmpBenefit1,_tmpBenefit2,_tmpBenefit3,_tmpBenefit4,_tmpBenefit5);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Book2> getContentRange(final int code, final int index, final int count) {
    final String _sql = "SELECT * FROM Content WHERE category_code = ? AND content_index >= ? ORDER BY content_index LIMIT ?";
    // Three arguments are bound below in the order category_code, content_index lower bound,
    // LIMIT, matching the placeholders left to right.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, code);
    _argIndex = 2;
    _statement.bindLong(_argIndex, index);
    _argIndex = 3;
    _statement.bindLong(_argIndex, count);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "content_index");
      final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "category_code");
      final int _cursorIndexOfUnitCode = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_code");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
      final int _cursorIndexOfVerse = CursorUtil.getColumnIndexOrThrow(_cursor, "verse");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      // The list is presized to the cursor's row count, which can be at most count.
      final List<Book2> _result = new ArrayList<Book2>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once. An empty
      // result yields an empty list, never null.
      while (_cursor.moveToNext()) {
        final Book2 _item;
        final int _tmpId;
        // id is read with no isNull check, while every other Content field stays boxed so that
        // NULL survives as null in Book2.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpContentIndex;
        if (_cursor.isNull(_cursorIndexOfContentIndex)) {
          _tmpContentIndex = null;
        } else {
          _tmpContentIndex = _cursor.getInt(_cursorIndexOfContentIndex);
        }
        final Integer _tmpCategoryCode;
        if (_cursor.isNull(_cursorIndexOfCategoryCode)) {
          _tmpCategoryCode = null;
        } else {
          _tmpCategoryCode = _cursor.getInt(_cursorIndexOfCategoryCode);
        }
        final String _tmpUnitCode;
        if (_cursor.isNull(_cursorIndexOfUnitCode)) {
          _tmpUnitCode = null;
        } else {
          _tmpUnitCode = _cursor.getString(_cursorIndexOfUnitCode);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Integer _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        }
        final Integer _tmpChapter;
        if (_cursor.isNull(_cursorIndexOfChapter)) {
          _tmpChapter = null;
        } else {
          _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
        }
        final Integer _tmpVerse;
        if (_cursor.isNull(_cursorIndexOfVerse)) {
          _tmpVerse = null;
        } else {
          _tmpVerse = _cursor.getInt(_cursorIndexOfVerse);
        }
        final Integer _tmpEnable;
        if (_cursor.isNull(_cursorIndexOfEnable)) {
          _tmpEnable = null;
        } else {
          _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
        }
        // Constructor arguments follow the Content column order used by the insertion adapter's
        // INSERT.
        _item = new Book2(_tmpId,_tmpContentIndex,_tmpCategoryCode,_tmpUnitCode,_tmpTitle,_tmpBookId,_tmpChapter,_tmpVerse,_tmpEnable);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Book2> getRandomContent(final int category, final int count) {
    final String _sql = "SELECT * FROM Content WHERE category_code = ? ORDER BY RANDOM() LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, category);
    _argIndex = 2;
    _statement.bindLong(_argIndex, count);
    __db.assertNotSuspendingTransaction();
    // Same cursor handling as getContentRange, and the row mapping below is identical to it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "content_index");
      final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "category_code");
      final int _cursorIndexOfUnitCode = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_code");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
      final int _cursorIndexOfVerse = CursorUtil.getColumnIndexOrThrow(_cursor, "verse");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final List<Book2> _result = new ArrayList<Book2>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Book2 _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpContentIndex;
        if (_cursor.isNull(_cursorIndexOfContentIndex)) {
          _tmpContentIndex = null;
        } else {
          _tmpContentIndex = _cursor.getInt(_cursorIndexOfContentIndex);
        }
        final Integer _tmpCategoryCode;
        if (_cursor.isNull(_cursorIndexOfCategoryCode)) {
          _tmpCategoryCode = null;
        } else {
          _tmpCategoryCode = _cursor.getInt(_cursorIndexOfCategoryCode);
        }
        final String _tmpUnitCode;
        if (_cursor.isNull(_cursorIndexOfUnitCode)) {
          _tmpUnitCode = null;
        } else {
          _tmpUnitCode = _cursor.getString(_cursorIndexOfUnitCode);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Integer _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        }
        final Integer _tmpChapter;
        if (_cursor.isNull(_cursorIndexOfChapter)) {
          _tmpChapter = null;
        } else {
          _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
        }
        final Integer _tmpVerse;
        if (_cursor.isNull(_cursorIndexOfVerse)) {
          _tmpVerse = null;
        } else {
          _tmpVerse = _cursor.getInt(_cursorIndexOfVerse);
        }
        final Integer _tmpEnable;
        if (_cursor.isNull(_cursorIndexOfEnable)) {
          _tmpEnable = null;
        } else {
          _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
        }
        _item = new Book2(_tmpId,_tmpContentIndex,_tmpCategoryCode,_tmpUnitCode,_tmpTitle,_tmpBookId,_tmpChapter,_tmpVerse,_tmpEnable);
        _result.add(_item);
      }
      // If the category has fewer rows than count, the list is simply shorter; no row is repeated
      // to fill it.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countContent(final int code) {
    final String _sql = "SELECT COUNT(*) FROM Content WHERE category_code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, code);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) produces exactly one row even when nothing matches, with the value 0. The no-row
      // and NULL branches also fall back to 0, so this method never fails on an empty table.
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        if (_tmp == null) {
          _result = 0;
        } else {
          _result = _tmp;
        }
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ContentUnitName> getContentWithUnit(final int code) {
    final String _sql = "SELECT Unit.unit_name , Content.* from Content LEFT OUTER JOIN Unit ON (Unit.unit_code = Content.unit_code AND Content.category_code = ?) WHERE Content.category_code = ? ORDER BY Content.content_index";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same code is bound twice: position 1 is the join's ON condition and position 2 is the
    // WHERE filter, so both must agree for the query to mean one category.
    _statement.bindLong(_argIndex, code);
    _argIndex = 2;
    _statement.bindLong(_argIndex, code);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only Content's columns plus unit_name are selected, so each name below resolves to one
      // column without ambiguity.
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "content_index");
      final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "category_code");
      final int _cursorIndexOfUnitCode = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_code");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
      final int _cursorIndexOfVerse = CursorUtil.getColumnIndexOrThrow(_cursor, "verse");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final List<ContentUnitName> _result = new ArrayList<ContentUnitName>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ContentUnitName _item;
        final String _tmpUnitName;
        if (_cursor.isNull(_cursorIndexOfUnitName)) {
          _tmpUnitName = null;
        } else {
          _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        }
        // id, content_index, category_code, book_id, chapter, verse and enable are read here
        // straight into int with no isNull check, unlike the Book2 mapping, so ContentUnitName
        // receives them as plain ints.
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpContentIndex;
        _tmpContentIndex = _cursor.getInt(_cursorIndexOfContentIndex);
        final int _tmpCategoryCode;
        _tmpCategoryCode = _cursor.getInt(_cursorIndexOfCategoryCode);
        final String _tmpUnitCode;
        if (_cursor.isNull(_cursorIndexOfUnitCode)) {
          _tmpUnitCode = null;
        } else {
          _tmpUnitCode = _cursor.getString(_cursorIndexOfUnitCode);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpBookId;
        _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        final int _tmpChapter;
        _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
        final int _tmpVerse;
        _tmpVerse = _cursor.getInt(_cursorIndexOfVerse);
        final int _tmpEnable;
        _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
        // unit_name comes first, followed by the Content fields in table order.
        _item = new ContentUnitName(_tmpUnitName,_tmpId,_tmpContentIndex,_tmpCategoryCode,_tmpUnitCode,_tmpTitle,_tmpBookId,_tmpChapter,_tmpVerse,_tmpEnable);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Subject> getSubjects() {
    final String _sql = "SELECT * FROM Subject ORDER BY subject_index";
    // No placeholders, so the pooled statement is acquired with zero arguments and nothing is
    // bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSubjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_code");
      final int _cursorIndexOfSubjectIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_index");
      final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_name");
      final int _cursorIndexOfVer = CursorUtil.getColumnIndexOrThrow(_cursor, "ver");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final List<Subject> _result = new ArrayList<Subject>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Subject _item;
        final int _tmpSubjectCode;
        // subject_code is read straight into an int; the index, name, ver and enable fields keep
        // NULL as null.
        _tmpSubjectCode = _cursor.getInt(_cursorIndexOfSubjectCode);
        final Integer _tmpSubjectIndex;
        if (_cursor.isNull(_cursorIndexOfSubjectIndex)) {
          _tmpSubjectIndex = null;
        } else {
          _tmpSubjectIndex = _cursor.getInt(_cursorIndexOfSubjectIndex);
        }
        final String _tmpSubjectName;
        if (_cursor.isNull(_cursorIndexOfSubjectName)) {
          _tmpSubjectName = null;
        } else {
          _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
        }
        final Integer _tmpVer;
        if (_cursor.isNull(_cursorIndexOfVer)) {
          _tmpVer = null;
        } else {
          _tmpVer = _cursor.getInt(_cursorIndexOfVer);
        }
        final Integer _tmpEnable;
        if (_cursor.isNull(_cursorIndexOfEnable)) {
          _tmpEnable = null;
        } else {
          _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
        }
        _item = new Subject(_tmpSubjectCode,_tmpSubjectIndex,_tmpSubjectName,_tmpVer,_tmpEnable);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Category> getCategoriesBySubject(final int subject) {
    final String _sql = "SELECT * FROM Category WHERE subject_code = ? ORDER BY category_index";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subject);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "category_code");
      final int _cursorIndexOfSubjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_code");
      final int _cursorIndexOfCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "category_index");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfVer = CursorUtil.getColumnIndexOrThrow(_cursor, "ver");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation");
      final int _cursorIndexOfBenefit1 = CursorUtil.getColumnIndexOrThrow(_cursor, "benefit_1");
      final int _cursorIndexOfBenefit2 = CursorUtil.getColumnIndexOrThrow(_cursor, "benefit_2");
      final int _cursorIndexOfBenefit3 = CursorUtil.getColumnIndexOrThrow(_cursor, "benefit_3");
      final int _cursorIndexOfBenefit4 = CursorUtil.getColumnIndexOrThrow(_cursor, "benefit_4");
      final int _cursorIndexOfBenefit5 = CursorUtil.getColumnIndexOrThrow(_cursor, "benefit_5");
      // An unknown subject code produces an empty list rather than null.
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Category _item;
        final int _tmpCategoryCode;
        _tmpCategoryCode = _cursor.getInt(_cursorIndexOfCategoryCode);
        final Integer _tmpSubjectCode;
        if (_cursor.isNull(_cursorIndexOfSubjectCode)) {
          _tmpSubjectCode = null;
        } else {
          _tmpSubjectCode = _cursor.getInt(_cursorIndexOfSubjectCode);
        }
        final Integer _tmpCategoryIndex;
        if (_cursor.isNull(_cursorIndexOfCategoryIndex)) {
          _tmpCategoryIndex = null;
        } else {
          _tmpCategoryIndex = _cursor.getInt(_cursorIndexOfCategoryIndex);
        }
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final Integer _tmpVer;
        if (_cursor.isNull(_cursorIndexOfVer)) {
          _tmpVer = null;
        } else {
          _tmpVer = _cursor.getInt(_cursorIndexOfVer);
        }
        final Integer _tmpEnable;
        if (_cursor.isNull(_cursorIndexOfEnable)) {
          _tmpEnable = null;
        } else {
          _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpExplanation;
        if (_cursor.isNull(_cursorIndexOfExplanation)) {
          _tmpExplanation = null;
        } else {
          _tmpExplanation = _cursor.getString(_cursorIndexOfExplanation);
        }
        final String _tmpBenefit1;
        if (_cursor.isNull(_cursorIndexOfBenefit1)) {
          _tmpBenefit1 = null;
        } else {
          _tmpBenefit1 = _cursor.getString(_cursorIndexOfBenefit1);
        }
        final String _tmpBenefit2;
        if (_cursor.isNull(_cursorIndexOfBenefit2)) {
          _tmpBenefit2 = null;
        } else {
          _tmpBenefit2 = _cursor.getString(_cursorIndexOfBenefit2);
        }
        final String _tmpBenefit3;
        if (_cursor.isNull(_cursorIndexOfBenefit3)) {
          _tmpBenefit3 = null;
        } else {
          _tmpBenefit3 = _cursor.getString(_cursorIndexOfBenefit3);
        }
        final String _tmpBenefit4;
        if (_cursor.isNull(_cursorIndexOfBenefit4)) {
          _tmpBenefit4 = null;
        } else {
          _tmpBenefit4 = _cursor.getString(_cursorIndexOfBenefit4);
        }
        final String _tmpBenefit5;
        if (_cursor.isNull(_cursorIndexOfBenefit5)) {
          _tmpBenefit5 = null;
        } else {
          _tmpBenefit5 = _cursor.getString(_cursorIndexOfBenefit5);
        }
        _item = new Category(_tmpCategoryCode,_tmpSubjectCode,_tmpCategoryIndex,_tmpCategoryName,_tmpVer,_tmpEnable,_tmpImage,_tmpExplanation,_tmpBenefit1,_tmpBenefit2,_tmpBenefit3,_tmpBenefit4,_tmpBenefit5);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that no type converters are needed, since every column in these queries maps directly
  // to int, Integer or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
