/*
 * Reads and writes RecommendUser rows through Room, mapping six columns: category_code,
 * category_index, isSelected, bookMark, badgeCount and isRunning. Writes use the insert or update
 * adapter, or the shared reset statement, inside an explicit transaction that is marked successful
 * only if the write returns normally; otherwise endTransaction rolls it back. Reads acquire a
 * pooled RoomSQLiteQuery, bind any parameter and run it through DBUtil.query. They then map rows
 * by column index and always close the cursor and release the query in finally. Booleans are
 * stored as 1 or 0, and a null category index is stored as SQL NULL and read back as a null
 * Integer.
 */
package lib.page.core;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecommendUserDao2 implements RecommendUserDao {
    /**
     * Shared by all adapters, statements and queries; every method calls
     * assertNotSuspendingTransaction on it before touching the database.
     */
    public final RoomDatabase database;

    /**
     * Built once in the constructor and reused by every insert call.
     */
    public final EntityInsertionAdapter<RecommendUser> insertAdapter;

    /**
     * Matches rows by category_code, so that column acts as the update key.
     */
    public final EntityDeletionOrUpdateAdapter<RecommendUser> updateAdapter;

    /**
     * Holds one reusable compiled statement; callers must pair acquire with release.
     */
    public final SharedSQLiteStatement resetStatement;

    public RecommendUserDao2(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<RecommendUser>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes SQLite delete any row that conflicts on a unique
                // constraint before inserting, so insert also works as an overwrite.
                return "INSERT OR REPLACE INTO `RecommendUser` (`category_code`,`category_index`,`isSelected`,`bookMark`,`badgeCount`,`isRunning`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RecommendUser entity) {
                // Bind positions follow the column list in the query: 1 category_code, 2
                // category_index, 3 isSelected, 4 bookMark, 5 badgeCount, 6 isRunning.
                statement.bindLong(1, (long)entity.getCategoryCode());
                // A null categoryIndex is stored as SQL NULL rather than 0, which the read methods
                // turn back into null.
                if (entity.getCategoryIndex() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, (long)entity.getCategoryIndex().intValue());
                }

                // Booleans are written as 1 or 0; the read methods treat any non-zero value as
                // true.
                statement.bindLong(3, (long)(entity.isSelected() ? 1 : 0));
                statement.bindLong(4, (long)entity.getBookMark());
                statement.bindLong(5, (long)entity.getBadgeCount());
                statement.bindLong(6, (long)(entity.isRunning() ? 1 : 0));
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<RecommendUser>(database) {
            @Override
            public String createQuery() {
                // The WHERE clause uses the entity's own category_code, so only the row with that
                // code changes; with no such row nothing is written.
                return "UPDATE OR REPLACE `RecommendUser` SET `category_code` = ?,`category_index` = ?,`isSelected` = ?,`bookMark` = ?,`badgeCount` = ?,`isRunning` = ? WHERE `category_code` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RecommendUser entity) {
                statement.bindLong(1, (long)entity.getCategoryCode());
                if (entity.getCategoryIndex() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, (long)entity.getCategoryIndex().intValue());
                }

                statement.bindLong(3, (long)(entity.isSelected() ? 1 : 0));
                statement.bindLong(4, (long)entity.getBookMark());
                statement.bindLong(5, (long)entity.getBadgeCount());
                statement.bindLong(6, (long)(entity.isRunning() ? 1 : 0));
                // The seventh placeholder is the WHERE key and gets the same code as the first, so
                // this update cannot change a row's code.
                statement.bindLong(7, (long)entity.getCategoryCode());
            }
        };
        this.resetStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row gets isSelected and isRunning set to 0 at once.
                return "UPDATE RecommendUser SET isSelected = 0, isRunning = 0";
            }
        };
    }

    /**
     * Always returns the same immutable empty list.
     */
    public static List<Class<?>> emptyClasses() {
        return Collections.emptyList();
    }

    @Override
    public void update(RecommendUser user) {
        // Checks before opening the transaction; beginTransaction may nest inside a transaction
        // the caller already holds.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
            this.updateAdapter.handle(user);
            // Reached only if handle returns normally; if it throws, endTransaction in finally
            // rolls the update back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public RecommendUser findSelectedExcluding(int excludedCategoryCode) {
        // Ordering by category_index ascending and keeping only the first row picks the selected
        // row with the lowest index. Example: selected rows (code 1, index 2) and (code 3, index
        // 0) with 3 excluded return code 1. SQLite sorts NULL first in ascending order, so a
        // selected row with a NULL index wins.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM RecommendUser WHERE RecommendUser.isSelected = 1 AND RecommendUser.category_code != ? ORDER BY RecommendUser.category_index ASC", 1);
        // Binds the excluded code to the single placeholder declared with argument count 1.
        query.bindLong(1, (long)excludedCategoryCode);
        this.database.assertNotSuspendingTransaction();
        // The cursor is not copied and no cancellation signal is passed.
        Cursor cursor = DBUtil.query(this.database, query, false, null);

        RecommendUser result;
        try {
            // Column positions are looked up by name once before reading; a missing column throws,
            // and finally still closes the cursor and releases the query.
            int categoryCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "category_code");
            int categoryIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "category_index");
            int isSelectedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
            int bookMarkColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookMark");
            int badgeCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "badgeCount");
            int isRunningColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isRunning");
            // Only the first row is used; an empty result returns null.
            if (cursor.moveToFirst()) {
                int categoryCode = cursor.getInt(categoryCodeColumn);
                Integer categoryIndex;
                if (cursor.isNull(categoryIndexColumn)) {
                    categoryIndex = null;
                } else {
                    categoryIndex = cursor.getInt(categoryIndexColumn);
                }

                // Any non-zero stored flag maps to true, matching the 1 or 0 that the adapters
                // write.
                result = new RecommendUser(categoryCode, categoryIndex, cursor.getInt(isSelectedColumn) != 0, cursor.getInt(bookMarkColumn), cursor.getInt(badgeCountColumn), cursor.getInt(isRunningColumn) != 0);
            } else {
                result = null;
            }
        } finally {
            // Runs even when mapping throws; release returns the query to Room's pool, so the
            // query object must not be used afterwards.
            cursor.close();
            query.release();
        }

        return result;
    }

    @Override
    public List<RecommendUser> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM RecommendUser", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);

        List<RecommendUser> result;
        try {
            int categoryCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "category_code");
            int categoryIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "category_index");
            int isSelectedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
            int bookMarkColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookMark");
            int badgeCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "badgeCount");
            int isRunningColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isRunning");
            // Sized to the row count; with no rows the loop never runs and an empty list, never
            // null, is returned.
            ArrayList<RecommendUser> list = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                int categoryCode = cursor.getInt(categoryCodeColumn);
                Integer categoryIndex;
                if (cursor.isNull(categoryIndexColumn)) {
                    categoryIndex = null;
                } else {
                    categoryIndex = cursor.getInt(categoryIndexColumn);
                }

                boolean selected;
                if (cursor.getInt(isSelectedColumn) != 0) {
                    selected = true;
                } else {
                    selected = false;
                }

                int bookMark = cursor.getInt(bookMarkColumn);
                int badgeCount = cursor.getInt(badgeCountColumn);
                boolean running;
                if (cursor.getInt(isRunningColumn) != 0) {
                    running = true;
                } else {
                    running = false;
                }

                list.add(new RecommendUser(categoryCode, categoryIndex, selected, bookMark, badgeCount, running));
            }

            result = list;
        } finally {
            cursor.close();
            query.release();
        }

        return result;
    }

    @Override
    public RecommendUser findRunning() {
        // There is no ORDER BY, so if several rows have isRunning = 1, which one comes first is
        // not fixed.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM RecommendUser WHERE RecommendUser.isRunning = 1", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);

        RecommendUser result;
        try {
            int categoryCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "category_code");
            int categoryIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "category_index");
            int isSelectedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
            int bookMarkColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookMark");
            int badgeCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "badgeCount");
            int isRunningColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isRunning");
            // Like the other single-row reads, this keeps the first row and returns null when no
            // row matches.
            if (cursor.moveToFirst()) {
                int categoryCode = cursor.getInt(categoryCodeColumn);
                Integer categoryIndex;
                if (cursor.isNull(categoryIndexColumn)) {
                    categoryIndex = null;
                } else {
                    categoryIndex = cursor.getInt(categoryIndexColumn);
                }

                boolean selected;
                if (cursor.getInt(isSelectedColumn) != 0) {
                    selected = true;
                } else {
                    selected = false;
                }

                int bookMark = cursor.getInt(bookMarkColumn);
                int badgeCount = cursor.getInt(badgeCountColumn);
                boolean running;
                if (cursor.getInt(isRunningColumn) != 0) {
                    running = true;
                } else {
                    running = false;
                }

                result = new RecommendUser(categoryCode, categoryIndex, selected, bookMark, badgeCount, running);
            } else {
                result = null;
            }
        } finally {
            cursor.close();
            query.release();
        }

        return result;
    }

    @Override
    public List<RecommendUser> getSelected() {
        // There is no ordering here, unlike findSelectedExcluding, so rows come back in the order
        // SQLite yields them.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM RecommendUser Where RecommendUser.isSelected = 1", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);

        List<RecommendUser> result;
        try {
            int categoryCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "category_code");
            int categoryIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "category_index");
            int isSelectedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
            int bookMarkColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookMark");
            int badgeCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "badgeCount");
            int isRunningColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isRunning");
            ArrayList<RecommendUser> list = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                int categoryCode = cursor.getInt(categoryCodeColumn);
                Integer categoryIndex;
                if (cursor.isNull(categoryIndexColumn)) {
                    categoryIndex = null;
                } else {
                    categoryIndex = cursor.getInt(categoryIndexColumn);
                }

                boolean selected;
                if (cursor.getInt(isSelectedColumn) != 0) {
                    selected = true;
                } else {
                    selected = false;
                }

                int bookMark = cursor.getInt(bookMarkColumn);
                int badgeCount = cursor.getInt(badgeCountColumn);
                boolean running;
                if (cursor.getInt(isRunningColumn) != 0) {
                    running = true;
                } else {
                    running = false;
                }

                list.add(new RecommendUser(categoryCode, categoryIndex, selected, bookMark, badgeCount, running));
            }

            result = list;
        } finally {
            cursor.close();
            query.release();
        }

        return result;
    }

    @Override
    public RecommendUser findByCategoryCode(int categoryCode) {
        // Returns null when no row has this code.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM RecommendUser WHERE category_code = ?", 1);
        query.bindLong(1, (long)categoryCode);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);

        RecommendUser result;
        try {
            int categoryCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "category_code");
            int categoryIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "category_index");
            int isSelectedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
            int bookMarkColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bookMark");
            int badgeCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "badgeCount");
            int isRunningColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isRunning");
            if (cursor.moveToFirst()) {
                int code = cursor.getInt(categoryCodeColumn);
                Integer categoryIndex;
                if (cursor.isNull(categoryIndexColumn)) {
                    categoryIndex = null;
                } else {
                    categoryIndex = cursor.getInt(categoryIndexColumn);
                }

                boolean selected;
                if (cursor.getInt(isSelectedColumn) != 0) {
                    selected = true;
                } else {
                    selected = false;
                }

                int bookMark = cursor.getInt(bookMarkColumn);
                int badgeCount = cursor.getInt(badgeCountColumn);
                boolean running;
                if (cursor.getInt(isRunningColumn) != 0) {
                    running = true;
                } else {
                    running = false;
                }

                result = new RecommendUser(code, categoryIndex, selected, bookMark, badgeCount, running);
            } else {
                result = null;
            }
        } finally {
            cursor.close();
            query.release();
        }

        return result;
    }

    @Override
    public void insert(RecommendUser user) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
            // Because of INSERT OR REPLACE, a conflicting existing row is replaced instead of
            // raising an error.
            this.insertAdapter.insert(user);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public void resetStatus() {
        this.database.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after endTransaction, so the
        // shared statement is handed back even if the update throws.
        SupportSQLiteStatement statement = this.resetStatement.acquire();
        this.database.beginTransaction();

        try {
            // The count of changed rows is discarded.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.resetStatement.release(statement);
        }

    }
}
