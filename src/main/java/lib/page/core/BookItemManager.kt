/*
 * Holds one page of verses from a bible database (currentItemList) and moves it through the text.
 * Most loaders clear that shared list, query through bibleDbHelper with fallbacks to other titles
 * or positions, refill it from the cursor rows and return the same list object. If a query throws
 * SQLException, the loader returns whatever was read so far. goToNextItems and goToPreviousItems
 * instead fill a one-chapter buffer and swap it in. switchDatabase replaces bibleDbHelper when a
 * bible maps to another database file, so it has to run before queries meant for that bible;
 * summary and quiz IDs from ContentDatabase are kept in Prefs under fixed keys.
 */
package lib.page.core

import android.database.SQLException
import android.os.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import lib.bible.data.Book
import lib.bible.data.BookItem
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import java.util.NoSuchElementException
import java.util.Random

/**
 * Subclasses supply selectDatabaseIndex, getDbFileName and getBibleName. Everything else reads
 * through bibleDbHelper and the shared currentItemList.
 */
abstract class BookItemManager {

    /**
     * Must be assigned before any query, because reading an unset lateinit property throws
     * UninitializedPropertyAccessException. switchDatabase replaces it when the bible's database
     * file changes.
     */
    lateinit var bibleDbHelper : BibleDbHelper
    val allBooksTag = "ALL_BOOKS"

    /**
     * The current page. Load methods clear and refill this same list and return it rather than a
     * copy, so a list handed out earlier changes with the next load.
     */
    var currentItemList : MutableList<BookItem> = mutableListOf()
    /**
     * switchDatabase dereferences this with !!, so it must be non-null before the first switch.
     */
    var currentDbFileName : String? = null
    abstract fun selectDatabaseIndex(idx : Int)
    abstract fun getDbFileName() : String?
    abstract fun getBibleName() : String
    private var cachedItems : MutableList<BookItem> = mutableListOf()
    /**
     * Filled by loadPreviousItems and loadNextItems, then copied into currentItemList by
     * goToPreviousItems and goToNextItems.
     */
    private var previousItems : MutableList<BookItem> = mutableListOf()
    private var nextItems : MutableList<BookItem> = mutableListOf()

    /**
     * Returns the row with the given ID, or null when there is no row or SQLException is thrown.
     * currentItemList is untouched.
     */
    @Synchronized
    fun getItemById(id : Int) : BookItem? {
        var item: BookItem? = null
        try {
            val cursor = bibleDbHelper.queryItemById(id)
            if (cursor.count > 0) {
                cursor.moveToFirst()
                item = BookItem.fromCursor(cursor)
            }
            cursor.close()
        } catch (e: SQLException) {
            e.printStackTrace()
        } finally {
            // A return in finally drops any exception still pending from the try block, not only
            // SQLException, so a value is always returned.
            return item
        }
    }

    /**
     * Loads up to limit verses starting at bookId, chapter and verse. If SQLException is thrown,
     * the list keeps the rows added before it, possibly none.
     */
    @Synchronized
    fun loadItemsByBookId(bookId: Int, chapter: Int, verse: Int, limit: Int): List<BookItem> {
        currentItemList.clear()
        try {

            var cursor = bibleDbHelper.queryFromVerse(bookId, chapter, verse, limit)
            var isbookTitle = bibleDbHelper.getBookTitle(bookId.toString())
            // When the numeric ID gives no rows, this retries with the book's title and the same
            // chapter, verse and limit.
            if (cursor.count == 0) {
                cursor = bibleDbHelper.queryFromVerseInBook(chapter, verse, isbookTitle, limit)
            }
            while (cursor.moveToNext()) {
                val item = BookItem.fromCursor(cursor)
                currentItemList.add(item)
            }
            cursor.close()
        } catch (e: SQLException) {
        } finally {
            return currentItemList
        }
    }

    /**
     * Loads a page by book title. If the title gives nothing, it falls back to the book ID stored
     * in Prefs and then to book "1", so a stale title still yields a page when either fallback
     * book has that chapter and verse.
     */
    @Synchronized
    fun loadItemsByTitle(chapter: Int, verse: Int, title: String, limit: Int): List<BookItem> {

        currentItemList.clear()
        try {
            var cursor = bibleDbHelper.queryFromVerseInBook(chapter, verse, title, limit)
            if (cursor.count == 0) {
                cursor = bibleDbHelper.queryFromVerseInBook(chapter, verse, title, limit)
            }

            CLog.d("BOOKLOG","chapter -> ${chapter} verse ->${verse} title -> ${title}")
            // Nothing found for the title: try the saved current book, then the first book
            if(cursor.count == 0) {
                CLog.d("BOOKLOG","real 없어서 사용됨")
                // The stored ID defaults to 1 when the key was never written. A null title is
                // queried as an empty string.
                val currentBookId2 = Prefs.getInt("CURENT_BOOK_ID",1)
                val bookName= BibleApp2.getBookTitle(currentBookId2.toString())

                cursor = bibleDbHelper.queryFromVerseInBook(chapter,verse,bookName ?: "", limit)
            }

            // If book "1" also returns nothing, the list stays empty.
            if(cursor.count == 0){
                val bookName2= BibleApp2.getBookTitle("1")
                cursor = bibleDbHelper.queryFromVerseInBook(chapter,verse,bookName2 ?: "", limit)
            }

            while (cursor.moveToNext()) {
                val item = BookItem.fromCursor(cursor)
                currentItemList.add(item)
            }
            cursor.close()
        } catch (e: SQLException) {

            CLog.e("WTFWTFWTFWTF")
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            // The error is reported to Crashlytics and bibleDbHelper re-extracts its database.
            // This call still returns the partly filled or empty list.
            bibleDbHelper.reextractDatabase()
        } finally {
            return currentItemList
        }

    }

    /**
     * Works like loadItemsByBookId but adds one more queryFromVerse retry when both the ID query
     * and the title query come back empty.
     */
    @Synchronized
    fun loadQuranItemsByBookId(bookId: Int, chapter: Int, verse: Int, limit: Int): List<BookItem> {
        currentItemList.clear()
        try {

            var cursor = bibleDbHelper.queryFromVerse(bookId, chapter, verse, limit)
            var isbookTitle = bibleDbHelper.getBookTitle(bookId.toString())
            if (cursor.count == 0) {
                cursor = bibleDbHelper.queryFromVerseInBook(chapter, verse, isbookTitle, limit)
            }
            if (cursor.count == 0) {
                cursor = bibleDbHelper.queryFromVerse(bookId, bookId, verse, limit)
            }
            while (cursor.moveToNext()) {
                val item = BookItem.fromCursor(cursor)
                currentItemList.add(item)
            }
            cursor.close()
        } catch (e: SQLException) {
        } finally {
            return currentItemList
        }
    }

    /**
     * Fills currentItemList from queryAfterId. Note that limit comes first, then id.
     */
    @Synchronized
    fun loadItemsByLimitAndId(limit: Int, id: Int): List<BookItem> {
        CLog.d("gmllldus", "limit   ::  $limit id  ::  $id")
        currentItemList.clear()
        try {
            val cursor = bibleDbHelper.queryAfterId(limit, id)
            while (cursor.moveToNext()) {
                val item = BookItem.fromCursor(cursor)
                CLog.d("gmllldus", "item   ::  ${item.chapter}:${item.verse}  ${item.contents}")
                currentItemList.add(item)
            }
            cursor.close()
        } catch (e: SQLException) {
        } finally {
            return currentItemList

        }
    }

    /**
     * loadItemsIfEmpty treats an empty list as a request to reload the last read position.
     */
    fun clearCurrentItems() {
        currentItemList.clear()
    }

    /**
     * Fetches at most one verse (limit 1) into a fresh list and leaves currentItemList alone.
     * Returns an empty list on no match or SQLException.
     */
    @Synchronized
    fun findItemsByTitle(chapter: Int, verse: Int, title: String): List<BookItem> {
        val list = mutableListOf<BookItem>()
        try {
            val cursor = bibleDbHelper.queryFromVerseInBook(chapter, verse, title, 1)
            if (cursor.count > 0) {
                while (cursor.moveToNext()) {
                    list.add(BookItem.fromCursor(cursor))
                }
            }
            cursor.close()
        } catch (e: SQLException) {
        } finally {
            return list
        }
    }

    /**
     * Switches to bibleName's database first, so bibleDbHelper stays on that bible for every later
     * call.
     */
    @Synchronized
    fun searchItemsInBook(bibleName: String, Book: String, searchWord: String): List<BookItem> {
        switchDatabase(bibleName)
        val list = mutableListOf<BookItem>()
        try {
            val cursor = bibleDbHelper.searchContents(Book, searchWord)
            if (cursor.count > 0) {
                while (cursor.moveToNext()) {
                    list.add(BookItem.fromCursor(cursor))
                }
            }
            cursor.close()
        } catch (e: SQLException) {
        } finally {
            return list
        }
    }

    @Synchronized
    fun searchAllItems(bibleName: String, searchWord: String): List<BookItem> {
        switchDatabase(bibleName)
        val list = mutableListOf<BookItem>()
        try {
            val cursor = bibleDbHelper.searchContents("ALL", searchWord)
            if (cursor.count > 0) {
                while (cursor.moveToNext()) {
                    list.add(BookItem.fromCursor(cursor))
                }
            }
            cursor.close()
        } catch (e: SQLException) {
        } finally {
            return list
        }
    }

    /**
     * Stores the ID of the chapter's first prayer under the end-summary key. Nothing is written,
     * and any earlier ID stays, when there is no ContentDatabase instance or the query returns
     * null.
     */
    @Synchronized
    fun saveChapterEndSummary(chapter: Int, book: String) {
        val db = ContentDatabase.currentInstance()
        if (db != null) {
            val bookId = getBookId(book)
            val result = db.queryFirstPrayerInChapter(chapter, bookId)
            if (result != null) {
                setLastChapterEndSummaryId(result.toString())
            }
        }
    }

    /**
     * Runs the same query as saveChapterEndSummary but stores the result under the start-summary
     * key.
     */
    @Synchronized
    fun saveChapterStartSummary(chapter: Int, book: String) {
        val db = ContentDatabase.currentInstance()
        if (db != null) {
            val bookId = getBookId(book)
            val result = db.queryFirstPrayerInChapter(chapter, bookId)
            if (result != null) {
                setLastChapterStartSummaryId(result.toString())
            }
        }
    }

    /**
     * Does work only when bibleName's file name differs from currentDbFileName.
     */
    open fun switchDatabase(bibleName: String) {
        val dbName = BibleApp.bibleSet.dbFileNameOf(bibleName)
        CLog.d("BOOKLOG","dbname -> ${dbName}")
        CLog.d("BOOKLOG","dbname -> ${currentDbFileName}")
        if (dbName != currentDbFileName!!) {
            val idx = BibleApp.bibleSet.sideIndexOf(bibleName)
            CLog.d("BOOKLOG","idx -> ${idx}")
            // selectDatabaseIndex runs before getDbFileName, so getDbFileName is asked after the
            // new index is selected.
            selectDatabaseIndex(idx)
            val fileName = getDbFileName()
            // A null file name leaves both currentDbFileName and bibleDbHelper unchanged, so the
            // next call tries the switch again.
            if (fileName != null) {
                currentDbFileName = fileName
                CLog.d("BOOKLOG","mCurrentDbFileName -> ${currentDbFileName}")

                bibleDbHelper = BibleDbHelper(fileName, 1)
                CLog.d("BOOKLOG","idx -> ${idx}")
            }


        }
    }

    /**
     * Null deletes the key, so the getter afterwards returns its null default. The two setters
     * below follow the same rule for their own keys.
     */
    @Synchronized
    fun setLastChapterEndSummaryId(id: String?) {
        if (id == null) {
            Prefs.remove("LAST_CHAPTER_END_SUMMARY_ID")
        } else {
            Prefs.putString("LAST_CHAPTER_END_SUMMARY_ID", id)
        }
    }

    @Synchronized
    fun setLastChapterStartSummaryId(id: String?) {
        if (id == null) {
            Prefs.remove("LAST_CHAPTER_START_SUMMARY_ID")
        } else {
            Prefs.putString("LAST_CHAPTER_START_SUMMARY_ID", id)
        }
    }

    @Synchronized
    fun setLastQuizId(id: String?) {
        if (id == null) {
            Prefs.remove("LAST_QUIZ_ID")
        } else {
            Prefs.putString("LAST_QUIZ_ID", id)
        }
    }

    /**
     * Stores the chapter's first quiz ID. It behaves like saveChapterEndSummary when there is no
     * database or the result is null.
     */
    @Synchronized
    fun saveQuizId(chapter: Int, book: String) {
        val db = ContentDatabase.currentInstance()
        if (db != null) {
            val bookId = getBookId(book)
            val result = db.queryFirstQuizId(chapter, bookId)
            if (result != null) {
                setLastQuizId(result.toString())
            }
        }
    }

    /**
     * A limit of zero or less means the default page size: limit 0 with a default of 20 loads 20
     * verses.
     */
    @Synchronized
    fun updateCurrentItemList(chapter: Int = 1, verse: Int = 1, title: String, limit: Int = 0): List<BookItem> {
        val defaultLimit = ThemePrefsHolder.defaultLimit()

        return loadItemsByTitle(chapter, verse, title, if (limit <= 0) defaultLimit else limit)
    }

    /**
     * Reloads the same position in another bible. It switches databases, then reloads from the
     * page's first verse, or from the last read position when the page is empty.
     */
    @Synchronized
     open fun refreshCurrentItemList(bibleName: String): List<BookItem> {
        switchDatabase(bibleName)
        val defaultLimit = ThemePrefsHolder.defaultLimit()
        CLog.d("BOOKLOG","mCurrentItemList  ${currentItemList} size ${currentItemList.size}")
        if (currentItemList.size != 0) {
            try {
                // With an Arabic locale, the Quran loader and its extra fallback are used.
                if(BibleApp.settings().locale().language == "ar"){
                    loadQuranItemsByBookId(currentItemList[0].book.bookId, currentItemList[0].chapter, currentItemList[0].verse, defaultLimit)

                }else{
                    loadItemsByBookId(currentItemList[0].book.bookId, currentItemList[0].chapter, currentItemList[0].verse, defaultLimit)

                }
            } catch (e: Exception) {
                // If reloading by book ID throws any exception, this loads the last read position
                // and reports the exception to Crashlytics.
                loadItemsByTitle(LastReadPosition.getChapter2(), LastReadPosition.getVerse(), LastReadPosition.getBookTitle(), defaultLimit)
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        } else {
            loadItemsByTitle(LastReadPosition.getChapter2(), LastReadPosition.getVerse(), LastReadPosition.getBookTitle(), defaultLimit)
        }

        // If nothing was loaded, the bible's default position is loaded.
        if (currentItemList.size == 0) {
            updateToDefaultItems(bibleName)
        }
        return currentItemList
    }

    @Synchronized
    fun updateCurrentListByBookId(booidId: Int, chapter: Int, verse: Int, limit: Int): List<BookItem> {
        val defaultLimit = ThemePrefsHolder.defaultLimit()
        CLog.d("JDI","updateCurrentListByBookId booidId -> ${booidId}")

        // The loader is chosen by package name, not locale. appPackageName must be non-null here.
        if(BibleApp.appPackageName!!.contains("quickquran")){
            loadQuranItemsByBookId(booidId, chapter, verse, if (limit <= 0) defaultLimit else limit)
        }else{
            loadItemsByBookId(booidId, chapter, verse, if (limit <= 0) defaultLimit else limit)
        }

        return currentItemList
    }

    /**
     * Uses DefaultPosition's title for bibleName's database file. This method does not call
     * switchDatabase.
     */
    fun updateToDefaultItems(bibleName: String) {
        val dbName = BibleApp.bibleSet.dbFileNameOf(bibleName)
        val defaultLimit = ThemePrefsHolder.defaultLimit()
        loadItemsByTitle(DefaultPosition.defaultChapter(), DefaultPosition.defaultVerse(), DefaultPosition.titleFor(dbName), defaultLimit)
    }

    /**
     * Ensures a full page is loaded. An empty list is loaded from the last read position. A list
     * of a different size, for example 12 items with a default of 20, is reloaded from its first
     * verse with 20.
     */
    @Synchronized
    open fun loadItemsIfEmpty(): List<BookItem> {
        val defaultLimit = ThemePrefsHolder.defaultLimit()

        CLog.w("gmkkkkus", "currList : ${currentItemList.size}")
        if(currentItemList.size==0){
            // loadCurrentBookItems returns currentItemList itself, so the list object stays the
            // same.
            currentItemList = loadCurrentBookItems()
        }else{
            if (currentItemList.size != defaultLimit) {
                val chapter = currentItemList[0].chapter
                val verse = currentItemList[0].verse
                // The first item's title must be non-null here, or !! throws.
                val title = currentItemList[0].title!!
                loadItemsByTitle(chapter, verse, title, defaultLimit)

            }
        }
        return currentItemList
    }

    @Synchronized
    fun loadRandomItems(): List<BookItem> {

        val defaultLimit = ThemePrefsHolder.defaultLimit()
        // nextInt needs a positive bound, so the first row's id must be at least 2. With id 100,
        // the start ID falls in 0 to 98. An empty result from getAllBookItems throws here.
        val randomId: Int = Random().nextInt(getAllBookItems()[0].id - 1)
        CLog.d("gmllldus", "limit   ::  $defaultLimit id  ::  $randomId")
         loadItemsByLimitAndId(defaultLimit, randomId)
        return currentItemList
    }

    /**
     * Returns every book row. On SQLException it asks for the database to be re-extracted and
     * returns the books read so far.
     */
    @Synchronized
    fun getAllBooks(): List<Book> {
        val list = mutableListOf<Book>()
        try {
            val cursor = bibleDbHelper.queryBooks()
            if (cursor.count > 0) {
                while (cursor.moveToNext()) {
                    list.add(Book.fromCursor(cursor))
                }
            }
            cursor.close()
        } catch (e: SQLException) {
            bibleDbHelper.reextractDatabase()
            e.printStackTrace()
        } finally {
            return list
        }
    }

    /**
     * Collects the rows of queryLastItem. loadRandomItems uses the first row's id as its bound.
     */
    @Synchronized
    fun getAllBookItems(): List<BookItem> {
        val list = mutableListOf<BookItem>()
        try {
            val cursor = bibleDbHelper.queryLastItem()
            if (cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val book = BookItem.fromCursor(cursor)
                    list.add(book)
                    CLog.d("gmls","book   ::  ${book.id}")
                }
            }
        } catch (e: SQLException) {
        } finally {
            return list
        }
    }

    @Synchronized
    open fun getBookId(book: String): Int {
        return bibleDbHelper.getBookId(book)
    }

    /**
     * Fetches one verse without disturbing the page. It copies the list, runs loadItemsByTitle
     * with limit 1 (which clears the shared list), and the finally block restores the copy.
     */
    @Synchronized
    open fun getFirstItem(chapter: Int, verse: Int, book: String): BookItem? {
        val saved = ArrayList(currentItemList)
        return try {
            // An empty result makes [0] throw, and the catch turns that into null. The title
            // fallbacks still apply, so the item may come from another book.
            loadItemsByTitle(chapter, verse, book, 1)[0]
        } catch (e: Exception) {
            null
        } finally {
            currentItemList.clear()
            currentItemList.addAll(saved)
        }
    }

    @Synchronized
    open fun getBookIndex(book: String): Int {
        return bibleDbHelper.getBookPos(book)
    }

    @Synchronized
    open fun getBookTitle(bookId: String) : String?{
        return bibleDbHelper.getBookTitle(bookId)
    }

    /**
     * Returns the first row after the page's last item, or null when there is none. That row
     * always passes the filter, so list.first() is that row. currentItemList must be non-empty.
     */
    fun getLastItem(): BookItem? {
        val defaultLimit = ThemePrefsHolder.defaultLimit()

        val bookItem = currentItemList[currentItemList.size - 1]
        val bookId = bookItem.id
        val cursor = bibleDbHelper.queryAfterIdLimited(bookId, defaultLimit)
        val list = mutableListOf<BookItem>()
        if (cursor.count > 0) {
            cursor.moveToFirst()
            val firstItem = BookItem.fromCursor(cursor)

            var chapter = firstItem.chapter


            do {
                val item = BookItem.fromCursor(cursor)
                // In a do-while, continue still evaluates moveToNext(), so skipped rows advance
                // the cursor.
                if (chapter != item.chapter) {
                    continue
                }
                list.add(item)
            } while (cursor.moveToNext())
        }
        cursor.close()
        if (list.isEmpty()) {
            return null
        } else {
            return list.first()
        }
    }

    fun getLastChapterEndSummaryId(): String? {
        return Prefs.getString("LAST_CHAPTER_END_SUMMARY_ID", null)
    }

    @Synchronized
    fun getLastChapterStartSummaryId(): String? {
        return Prefs.getString("LAST_CHAPTER_START_SUMMARY_ID", null)
    }

    @Synchronized
    fun getLastQuizId(): String? {
        return Prefs.getString("LAST_QUIZ_ID", null)
    }

    /**
     * Reads the max_verse column. Returns 0 when the chapter has no row or the query fails.
     */
    @Synchronized
    fun getMaxVerse(title: String, chapter: Int): Int {
        var maxVerse = 0
        try {
            val cursor = bibleDbHelper.queryMaxVerse(title, chapter)
            if (cursor.count > 0) {
                cursor.moveToFirst()
                maxVerse = cursor.getInt(cursor.getColumnIndex("max_verse"))
            }
            cursor.close()
        } catch (e: SQLException) {
        } finally {
            return maxVerse
        }
    }

    /**
     * Reads up to defaultLimit rows after the page's last item into nextItems and reports whether
     * any were kept. The page must be non-empty.
     */
    fun loadNextItems(): Boolean {
        nextItems.clear()
        val defaultLimit = ThemePrefsHolder.defaultLimit()

        val bookItem = currentItemList[currentItemList.size - 1]
        val bookId = bookItem.id
        val cursor = bibleDbHelper.queryAfterIdLimited(bookId, defaultLimit)
        // Keep only the items of the first chapter that follows the current page
        if (cursor.count > 0) {
            cursor.moveToFirst()
            val firstChapter = BookItem.fromCursor(cursor).chapter
            val firstTitle = BookItem.fromCursor(cursor).title
            do {
                val item = BookItem.fromCursor(cursor)
                // A row is kept only if its chapter and title both match the first row. With rows
                // in chapters 2, 3, 3 of one book, only the chapter-2 row is kept, so a page never
                // crosses a chapter or book.
                if (firstChapter != item.chapter || firstTitle != item.title) {
                    continue
                }
                nextItems.add(item)
            } while (cursor.moveToNext())
        }
        cursor.close()
        return nextItems.size != 0
    }

    /**
     * The verses of the page after the current one (loaded fresh, see loadNextItems); empty with
     * no page loaded or at the end of the bible.
     */
    fun nextItems(): List<BookItem> {
        // loadNextItems reads the last element and would throw on an empty list. The copy keeps
        // the caller apart from the buffer, which the next load clears.
        if (currentItemList.isEmpty()) return emptyList()
        loadNextItems()
        return ArrayList(nextItems)
    }

    /**
     * Mirrors loadNextItems for the rows before the page's first item. The filter uses the chapter
     * and title of the cursor's last row.
     */
    fun loadPreviousItems(): Boolean {
        previousItems.clear()
        val defaultLimit = ThemePrefsHolder.defaultLimit()

        val bookItem = currentItemList[0]
        val bookId = bookItem.id
        val cursor = bibleDbHelper.queryBeforeId(bookId, defaultLimit)
        // Keep only the items of the last chapter that precedes the current page
        if (cursor.count > 0) {
            cursor.moveToLast()
            val lastChapter = BookItem.fromCursor(cursor).chapter
            val lastTitle = BookItem.fromCursor(cursor).title

            cursor.moveToFirst()
            do {
                val item = BookItem.fromCursor(cursor)
                if (lastChapter != item.chapter || lastTitle != item.title) {
                    continue
                }
                previousItems.add(item)
            } while (cursor.moveToNext())
        }
        cursor.close()
        return previousItems.size != 0
    }

    @Synchronized
    fun existsVerseInBook(chapter: Int, verse: Int, book: String): Boolean {
        // Checks the verse defaultLimit - 2 past the given one. With verse 10 and a limit of 20,
        // it asks whether verse 28 is last, and returns true if it is not.
        return !bibleDbHelper.isLastVerse(chapter, verse + ThemePrefsHolder.defaultLimit() - 2, book)
    }

    @Synchronized
    fun loadCurrentBookItems(): MutableList<BookItem> {
        val chapter = LastReadPosition.getChapter2()
        val verse = LastReadPosition.getVerse()
        val bookTitle = LastReadPosition.getBookTitle()
        val bibleName = getBibleName()
        switchDatabase(bibleName)
        val defaultLimit = ThemePrefsHolder.defaultLimit()

        // A chapter or verse below 1, or an empty title, counts as no saved position. The values
        // are logged as a loadCurrentBookFail event and the default position is loaded.
        return if (chapter <= 0 || verse <= 0 || bookTitle.isEmpty()) {
            val bundle = Bundle()
            bundle.putInt("chapter", chapter)
            bundle.putInt("verse", verse)
            bundle.putString("booktitle", bookTitle)
            EventLogger.sendEventLog("loadCurrentBookFail", bundle)
            CLog.i("gmkkkkus", "updateTo Default")
            updateToDefaultItems(bibleName)
            currentItemList
        } else {
            loadItemsByTitle(chapter, verse, bookTitle, defaultLimit)
            currentItemList
        }
    }

    /**
     * Swaps in the next chapter slice. Throws NoSuchElementException when loadNextItems keeps no
     * rows, leaving the page unchanged.
     */
    @Synchronized
    fun goToNextItems(): List<BookItem> {
        if (loadNextItems()) {
            currentItemList.clear()
            currentItemList.addAll(nextItems)
        } else {
            throw NoSuchElementException()
        }
        return currentItemList
    }


    /**
     * Works like goToNextItems but uses previousItems.
     */
    @Synchronized
    fun goToPreviousItems(): List<BookItem> {
        if (loadPreviousItems()) {
            currentItemList.clear()
            currentItemList.addAll(previousItems)
        } else {
            throw NoSuchElementException()
        }
        return currentItemList
    }

    /**
     * Returns the book of the first verse at or after the given chapter and verse, or null when
     * there is none or SQLException is thrown.
     */
    @Synchronized
    fun getBook(chapter: Int, verse: Int, title: String): Book? {
        var book: Book? = null
        try {
            val cursor = bibleDbHelper.queryVerseAtOrAfter(chapter, verse, title)
            if (cursor.count > 0) {
                cursor.moveToFirst()
                book = Book.fromCursor(cursor)
            }
            cursor.close()
        } catch (e: SQLException) {
        } finally {
            return book
        }
    }

    /**
     * Runs the same query as getBook but returns the verse row itself.
     */
    @Synchronized
    fun getBookItem(chapter: Int, verse: Int, title: String): BookItem? {
        var bookItem: BookItem? = null
        try {
            val cursor = bibleDbHelper.queryVerseAtOrAfter(chapter, verse, title)
            if (cursor.count > 0) {
                cursor.moveToFirst()
                bookItem = BookItem.fromCursor(cursor)
            }
            cursor.close()
        } catch (e: SQLException) {
        } finally {
            return bookItem
        }
    }
}
