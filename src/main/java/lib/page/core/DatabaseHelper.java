/*
 * Opens the SQLite file "user.db" at schema version 37 and builds five table helpers around
 * itself; nearly every public method forwards to the category table helper. onCreate creates every
 * helper's table on a fresh file. onUpgrade walks from the stored version up one step at a time:
 * the oldest steps create or migrate tables, and from step 4 on every step re-syncs categories. A
 * single shared instance is built lazily from the application context.
 */
package lib.page.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Pair;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import lib.page.core.util.CLog;
import lib.page.core.util.EventLogger;

public class DatabaseHelper extends SQLiteOpenHelper {
    public ModeConstants editedTable;
    public MimeInfoDao infoTable;
    public SettingDao settingTable;
    public RecentDao recentTable;
    public PrayCategoryDao prayCategoryTable;
    public static DatabaseHelper instance;

    /**
     * The first call builds the helper from the application context; later calls return that same
     * stored object.
     */
    public static DatabaseHelper getInstance() {
        if (instance == null) {
            instance = new DatabaseHelper(AppContextHolder.getAppContext());
        }
        return instance;
    }

    public
    DatabaseHelper(Context context) {
        // The version passed here must equal the last step in onUpgrade: raising it to 38 without
        // adding a step leaves the walk at 37, and the final check throws.
        super(context, "user.db", null, 37);
        editedTable = new ModeConstants(this);
        infoTable = new MimeInfoDao(this);
        settingTable = new SettingDao(this);
        recentTable = new RecentDao(this);
        prayCategoryTable = new PrayCategoryDao(this);
    }

    /**
     * True only when the category with id "152" exists, its count is above zero, and
     * ThemePrefsHolder.isEnabled() is false; a missing row gives false.
     */
    public boolean isPremiumUnlocked() {
        PrayCategory bundle = getItemById("152");
        if (bundle == null) {
            return false;
        }
        return bundle.getCount() > 0 && !ThemePrefsHolder.isEnabled();
    }
    /**
     * Same rule as isPremiumUnlocked, applied to the category with id "300".
     */
    public boolean isSecondaryUnlocked() {
        PrayCategory bundle = getItemById("300");
        if (bundle == null) {
            return false;
        }
        return bundle.getCount() > 0 && !ThemePrefsHolder.isEnabled();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        CLog.d("UserDBHelper onCreate()");
        // Creates every helper's table on a brand-new file. The upgrade path instead reaches these
        // tables through its version steps.
        editedTable.createTable(db);
        infoTable.onCreateTables(db);
        settingTable.createTable(db);
        recentTable.createTable(db);
        prayCategoryTable.createTable(db);
    }
    /**
     * Runs only for files older than version 2: it creates the setting, edited and recent tables
     * and applies the info table's version-2 change.
     */
    public final synchronized void migrateLegacyTables(SQLiteDatabase db) {
        settingTable.createTable(db);
        infoTable.upgradeVersion2(db);
        editedTable.createTable(db);
        recentTable.createTable(db);
    }
    /**
     * The category table first appears in the version-3 step, so files created before it get it
     * here.
     */
    public final synchronized void recreateTablesV3(SQLiteDatabase db) {
        prayCategoryTable.createTable(db);
    }
    /**
     * insertRecord and updateRecord take the same arguments but call different table methods,
     * setCurrentContent and setCurrentIndex.
     */
    public void insertRecord(String categoryId, String itemId, long now) {
        prayCategoryTable.setCurrentContent(categoryId, itemId, now);
    }
    public void updateRecord(String categoryId, String itemId, long now) {
        prayCategoryTable.setCurrentIndex(categoryId, itemId, now);
    }
    public final synchronized void syncCategories(SQLiteDatabase db) {
        prayCategoryTable.syncCategories(db);
    }
    public void setUserSetting(int categoryCode, String deliveryTime) {
        prayCategoryTable.setUserSetting(categoryCode, deliveryTime);
    }
    public final synchronized void resetIndexes(SQLiteDatabase db) {
        prayCategoryTable.resetIndexes(db);
    }
    /**
     * Unlike its neighbours it takes no database argument and leaves the work to the table
     * helper's initMemoTime.
     */
    public final synchronized void resetProgress() {
        prayCategoryTable.initMemoTime();
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        CLog.d("UserDBHelper onUpgrade()");
        // A local counter lets each step run only when the file is older than that step. For
        // example, oldVersion 30 runs the seven steps 31 through 37: syncCategories seven times,
        // resetIndexes once at step 32 and resetProgress once at step 33.
        int version = oldVersion;
        if(version < 2){
            migrateLegacyTables(db);
            version = 2;
        }
        if(version < 3){
            recreateTablesV3(db);
            version = 3;
        }
        if(version < 4){
            syncCategories(db);
            version = 4;
        }
        if (version < 5) {
            syncCategories(db);
            version = 5;
        }

        if (version < 6) {
            syncCategories(db);
            version = 6;
        }
        if (version < 7) {
            syncCategories(db);
            version = 7;
        }
        if (version < 8) {
            syncCategories(db);
            version = 8;
        }
        if (version < 9) {
            syncCategories(db);
            version = 9;
        }
        if (version < 10) {
            syncCategories(db);
            version = 10;
        }
        if (version < 11) {
            syncCategories(db);
            version = 11;
        }
        if (version < 12) {
            syncCategories(db);
            version = 12;
        }
        if (version < 13) {
            syncCategories(db);
            version = 13;
        }
        if (version < 14) {
            syncCategories(db);
            version = 14;
        }
        if (version < 15) {
            syncCategories(db);
            version = 15;
        }
        if (version < 16) {
            syncCategories(db);
            version = 16;
        }
        if (version < 17) {
            syncCategories(db);
            version = 17;
        }
        if (version < 18) {
            syncCategories(db);
            version = 18;
        }
        if (version < 19) {
            syncCategories(db);
            version = 19;
        }
        if (version < 20) {
            syncCategories(db);
            version = 20;
        }
        if (version < 21) {
            syncCategories(db);
            version = 21;
        }
        if (version < 22) {
            syncCategories(db);
            version = 22;
        }
        if (version < 23) {
            syncCategories(db);
            version = 23;
        }
        if (version < 24) {
            syncCategories(db);
            version = 24;
        }
        if (version < 25) {
            syncCategories(db);
            version = 25;
        }
        if (version < 26) {
            syncCategories(db);
            version = 26;
        }
        if (version < 27) {
            syncCategories(db);
            version = 27;
        }
        if (version < 28) {
            syncCategories(db);
            version = 28;
        }
        if (version < 29) {
            syncCategories(db);
            version = 29;
        }
        if (version < 30) {
            syncCategories(db);
            version = 30;
        }
        if (version < 31) {
            syncCategories(db);
            version = 31;
        }
        if (version < 32) {
            syncCategories(db);
            // Step 32 also resets indexes after the sync.
            resetIndexes(db);
            version = 32;
        }
        if (version < 33) {
            syncCategories(db);
            // Step 33 also resets progress after the sync.
            resetProgress();
            version = 33;
        }
        if (version < 34) {
            syncCategories(db);
            version = 34;
        }
        if (version < 35) {
            syncCategories(db);
            version = 35;
        }
        if (version < 36) {
            syncCategories(db);
            version = 36;
        }
        if (version < 37) {
            syncCategories(db);
            version = 37;
        }
        // If newVersion is above the last step written here, the counter stops short and the
        // upgrade fails instead of leaving the schema half-migrated.
        if (version != newVersion) {
            throw new IllegalStateException("error upgrading the database to version " + newVersion);
        }
    }
    public List<Pair<String, String>> getAllNames() {
        return prayCategoryTable.getCategoryPairs();
    }
    /**
     * The same as getGroupedItems(false).
     */
    public LinkedHashMap<Integer, ArrayList<PrayItem>> getGroupedItemsAll(){
        return prayCategoryTable.getArrivedItems(false);
    }
    public LinkedHashMap<Integer, ArrayList<PrayItem>> getGroupedItems(Boolean onlyUnread){
        return prayCategoryTable.getArrivedItems(onlyUnread);
    }
    public ArrayList<PrayItem> getRecentItems() {
        return prayCategoryTable.getActiveItems();
    }
    /**
     * Which check applies depends on the app package name: when it contains "quickquran" the item
     * is tested for a due notification, otherwise for having been read today.
     */
    public boolean isEnabledFor(String mediaId) {
        if (BibleApp.getAppPackageName().contains("quickquran")) {
            return prayCategoryTable.isNotificationDue(mediaId);
        } else {
            return prayCategoryTable.isReadToday(mediaId);
        }
    }

    public void updateTimestamp(String mediaId, long now) {
        prayCategoryTable.setReadDate(mediaId,now);
    }

    /**
     * Restores default times first, then inserts default rows through the writable database.
     */
    public void resetStore() {
        prayCategoryTable.initDefaultTimes();
        prayCategoryTable.insertDefaults(getWritableDatabase());
    }
    /**
     * Always stores the count for the given type. The event is sent only when eventId is not null,
     * and it is flagged as an add when count is above zero.
     */
    public void logEvent(int type, String eventId, int count) {
        prayCategoryTable.setEnabled(type, count);
        if (eventId != null) {
            EventLogger.INSTANCE.sendAddEventLog(eventId, count > 0);
        }
    }
    public Integer getTotalCount() {
        return prayCategoryTable.countUnread();
    }
    public PrayCategory getItemById(String id) {
        return prayCategoryTable.getCategory(id);
    }
    /**
     * getItems and getAllItems call different table methods; only getAllItems uses the ordered
     * query.
     */
    public ArrayList<PrayCategory> getItems() {
        return prayCategoryTable.getAllCategories();
    }
    public ArrayList<PrayCategory> getAllItems() {
        return prayCategoryTable.getAllCategoriesOrdered();
    }
}
