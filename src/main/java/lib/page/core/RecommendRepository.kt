/*
 * Reads plan content (subjects, categories and books) from a RecommendDB chosen by the name pair,
 * and keeps per-category reading state as RecommendUser rows in RecommendUserDB. The selected
 * row's bookMark is the reading position: the fetch methods move it forward or back in count-sized
 * steps, and random mode picks a category and makes it the selected one. The grouping methods
 * build a CategoryState for each category and insert a default user row the first time a category
 * is seen. A companion object holds one shared repository, which the database teardown methods
 * work alongside.
 */
package lib.page.core

import com.cnrs.libbiblecommon.recommend.database.RecommendDB
import com.cnrs.libbiblecommon.recommend.database.RecommendUserDB
import kotlinx.coroutines.CompletableDeferred
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger

class RecommendRepository(private val dbName: Pair<String, Boolean>) {

    /**
     * Only the content database gets dbName; the user database is opened without it, so the same
     * reading state is used whatever name pair the repository was built with.
     */
    private val recommendDao = RecommendDB.getInstance(App.getAppContext(), dbName).getDao()
    private val recommendUserDao = RecommendUserDB.getInstance(App.getAppContext()).getDao()

    /**
     * A bookMark of 0 means "not started": getRecommendBooks then reads from 1, and the next
     * sequential fetchBooks jumps to count + 1.
     */
    suspend fun addBadgeAndReset() {
        recommendUserDao.getSelected().firstOrNull()?.let { user ->
            user.badgeCount += 1
            user.bookMark = 0
            saveRecommendUser(user)
            EventLogger.sendEventLog("category_add_badge_event")
        }
    }

    suspend fun clearRecommendUsers() {
        recommendUserDao.resetStatus()
    }

    /**
     * The deferred is completed before it is awaited, so this returns true whenever the clearing
     * and teardown calls return normally.
     */
    suspend fun clearAllData(): Boolean {
        val result = CompletableDeferred<Boolean>()
        RecommendUserDB.getInstance(App.getAppContext()).clearAllTables()
        RecommendDB.destroyInstance()
        RecommendUserDB.destroyInstance()
        result.complete(true)
        return result.await()
    }

    // 數據獲取方法
    suspend fun getCategory(categoryCode: Int): Category? = recommendDao.getCategory(categoryCode)

    /**
     * Creating the missing row here means any listing that goes through this method also creates
     * user rows, with a sortOrder of 1 when the category has none.
     */
    suspend fun getCategoryItem(category: Category): CategoryState {
        var user = recommendUserDao.findByCategoryCode(category.categoryCode)
        if (user == null) {
            user = RecommendUser(category.categoryCode, category.sortOrder ?: 1)
            recommendUserDao.insert(user)
        }
        val count = recommendDao.countContent(category.categoryCode)
        return CategoryState(category, count, user)
    }

    /**
     * Only categories whose user row is enabled are kept, in subject order and then category
     * order.
     */
    suspend fun getCategoryUsers(): List<CategoryState> {
        val allData = mutableListOf<CategoryState>()
        getSubjectCategory().forEach { categoryGroup ->
            allData.addAll(categoryGroup.states.filter { it.recommendUser.enabled })
        }
        return allData
    }

    suspend fun getCurrentCategoryItem(): CategoryState? {
        val user = recommendUserDao.getSelected().firstOrNull() ?: return null
        val category = recommendDao.getCategory(user.categoryCode) ?: return null
        return getCategoryItem(category)
    }

    /**
     * Shows the info dialog (name, verse count, explanation, benefits) of the plan being read over
     * [fragment]; nothing when no plan is selected or the fragment has left its activity.
     */
    suspend fun showTodayRecommendInfo(fragment: androidx.fragment.app.Fragment) {
        val state = getCurrentCategoryItem() ?: return
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
            val context = fragment.context ?: return@withContext
            // The dialog is also skipped when activity is null, because null != false.
            if (fragment.activity?.isFinishing != false) return@withContext
            VerseInfoDialog(context, state).show()
        }
    }

    suspend fun getRecommendBooks(count: Int): List<Book2> {
        val user = recommendUserDao.getSelected().firstOrNull() ?: return emptyList()
        // The mark is passed as the start together with count; 0 and 1 both read from 1.
        val mark = if (user.bookMark == 0) 1 else user.bookMark
        return recommendDao.getContentRange(user.categoryCode, mark, count)
    }

    // 書籍處理邏輯
    suspend fun fetchBooks(isRandom: Boolean, count: Int): List<Book2> {
        return if (isRandom) {
            // random() throws on an empty list, so at least one user row must already exist.
            val user = recommendUserDao.getAll().random()
            val books = recommendDao.getRandomContent(user.categoryCode, count)
            if (books.isNotEmpty()) {
                // 重設選中狀態
                recommendUserDao.getSelected().firstOrNull()?.let {
                    if (it.categoryCode != user.categoryCode) {
                        it.isSelected = false
                        recommendUserDao.update(it)
                    }
                }
                // The chosen category becomes the selected one, with its mark at the first
                // returned book's contentIndex; nothing is changed when no books come back.
                user.bookMark = books.getOrNull(0)?.contentIndex ?: 1
                user.isSelected = true
                recommendUserDao.update(user)
            }
            books
        } else {
            val user = recommendUserDao.getSelected().firstOrNull() ?: return emptyList()
            // Example: bookMark 0 with count 10 gives 11, and bookMark 11 gives 21; the new mark
            // is saved even when the range comes back empty.
            val newMark = if (user.bookMark == 0) count + 1 else user.bookMark + count
            CLog.i("WTF_JDI", "current : ${user.bookMark}, next: $newMark")
            val books = recommendDao.getContentRange(user.categoryCode, newMark, count)
            user.bookMark = newMark
            recommendUserDao.update(user)
            books
        }
    }

    suspend fun fetchPreviousBooks(isRandom: Boolean, count: Int): List<Book2> {
        return if (isRandom) {
            val user = recommendUserDao.getAll().random()
            val books = recommendDao.getRandomContent(user.categoryCode, count)
            if (books.isNotEmpty()) {
                // 重設選中狀態
                recommendUserDao.getSelected().firstOrNull()?.let {
                    if (it.categoryCode != user.categoryCode) {
                        it.isSelected = false
                        recommendUserDao.update(it)
                    }
                }
                user.bookMark = books.getOrNull(0)?.contentIndex ?: 1
                user.isSelected = true
                recommendUserDao.update(user)
            }
            books
        } else {
            val user = recommendUserDao.getSelected().firstOrNull() ?: return emptyList()
            // Example: bookMark 21 with count 10 becomes 11 and reads from 11. A result below 1,
            // such as 5 - 10, returns empty before update, so the stored row keeps its old mark.
            user.bookMark -= count
            if (user.bookMark < 1)
                return emptyList()
            CLog.d("current BookMark : ${user.bookMark}")
            recommendUserDao.update(user)
            recommendDao.getContentRange(user.categoryCode, user.bookMark, count)
        }
    }

    // 數據關聯方法
    suspend fun getRecommendUsers(): List<RecommendUser> = recommendUserDao.getAll()

    /**
     * Rows per group: index 0 is HEADER, index 1 is HEADERPARTNER and later indexes are NORMAL.
     * When a group's first category has an even sortOrder (null counts as odd), the previous row
     * is retyped HEADERPARTNER and this group's index-1 item is dropped. Example: A (sortOrder 1)
     * gives a0 HEADER, a1 HEADERPARTNER, a2 NORMAL; then B (sortOrder 2) turns a2 into
     * HEADERPARTNER and gives b0 HEADER, no b1, and b2 NORMAL.
     */
    suspend fun getRecommendsItem(): List<RecommendData> {
        val states = mutableListOf<RecommendData>()
        val categoryGroup = getSubjectCategory()
        var lastHeader = false

        categoryGroup.forEach { category ->
            category.states.forEachIndexed { index, elem ->
                when (index) {
                    0 -> {
                        ((elem.category.sortOrder?.rem(2) ?: 1) == 0).also {
                            if (it && states.isNotEmpty()) {
                                states[states.size - 1].type = ItemType.HEADERPARTNER
                                lastHeader = true
                            }
                            else
                                lastHeader = false
                            states.add(RecommendData(ItemType.HEADER, category.subject, elem))
                        }
                    }
                    1 -> {
                        if (!lastHeader)
                            states.add(RecommendData(ItemType.HEADERPARTNER, category.subject, elem))
                    }
                    else -> {
                        states.add(RecommendData(ItemType.NORMAL, category.subject, elem))
                    }
                }
            }
        }
        return states
    }

    /**
     * Each category passes through getCategoryItem, so building this list can insert user rows.
     */
    suspend fun getSubjectCategory(): List<CategoryGroup> {
        val result = mutableListOf<CategoryGroup>()
        getSubjects().forEach { subject ->
            val categories = recommendDao.getCategoriesBySubject(subject.subjectId)
            val subjectStates = categories.map { category ->
                getCategoryItem(category)
            }
            result.add(CategoryGroup(subject, subjectStates))
        }
        return result
    }

    suspend fun getSubjects(): List<Subject> = recommendDao.getSubjects()

    suspend fun getBooksByGroup(categoryCode: Int): Map<String, List<ContentUnitName>> {
        val books = recommendDao.getContentWithUnit(categoryCode)

        // groupBy keeps the keys in the order they first appear in the query result.
        return books.groupBy { book ->
            book.unitName ?: ""  // 將 null 轉換為空字符串作為 key
        }
    }

    /**
     * The old selection is cleared first. If categoryCode has no user row, the apply block does
     * not run and no row ends up selected.
     */
    suspend fun jumpRecommendUserIndex(categoryCode: Int, bookMark: Int) {
        recommendUserDao.getSelected().firstOrNull()?.let { category ->
            if (categoryCode != category.categoryCode) {
                category.isSelected = false
                saveRecommendUser(category)
            }
        }
        recommendUserDao.findByCategoryCode(categoryCode)?.apply {
            isSelected = true
            enabled = true
            this.bookMark = bookMark
            saveRecommendUser(this)
        }
    }

    /**
     * Only the side effect of fetchBooks matters here; the returned books are used just to decide
     * whether to log.
     */
    suspend fun saveNextBookMark(isRandom: Boolean, count: Int) {
        val data = fetchBooks(isRandom, count)
        if (!isRandom && data.isEmpty()) {
            CLog.w("WTF_JDI", "111")
            recommendUserDao.getSelected().firstOrNull()?.let { category ->
                CLog.w("WTF_JDI", "222")
                recommendUserDao.findByCategoryCode(category.categoryCode)?.let { info ->
                    CLog.w("WTF_JDI", "333 : ${info.categoryCode}")
                }
            }
        }
    }

    // 用戶選擇管理
    suspend fun updateUserSelection(list: List<RecommendUser>, clickIndex: Int) {
        // Every listed row is enabled and only the one at clickIndex is selected; a clickIndex
        // outside the list leaves none selected.
        recommendUserDao.resetStatus()
        list.forEachIndexed { index, user ->
            user.enabled = true
            user.isSelected = false
            if (clickIndex == index) {
                user.isSelected = true
            }
            recommendUserDao.update(user)
        }
    }

    suspend fun saveRecommendUser(recommendUser: RecommendUser) {
        recommendUserDao.insert(recommendUser)
    }


    companion object {
        /**
         * This is the single shared repository; it is set only by getOrCreate and cleared only by
         * clearInstance.
         */
        private var instance: RecommendRepository? = null

        /**
         * Only the content database singleton is torn down; the user database stays open.
         */
        fun clearInstance() {
            instance = null
            RecommendDB.destroyInstance()
        }

        /**
         * A blank name returns null. Otherwise an existing instance is returned even when it was
         * built with a different name pair: after ("a", …), a call with ("b", …) still gets the
         * "a" repository.
         */
        fun getOrCreate(dbName: Pair<String, Boolean>): RecommendRepository? {
            if (dbName.first.isBlank())
                return null
            if (instance == null)
                instance = RecommendRepository(dbName)
            return instance!!
        }

        /**
         * Returns false when no repository has been created. The instance field is not cleared, so
         * later getOrCreate calls return the same object.
         */
        suspend fun resetUserData(): Boolean {
            instance ?: return false
            instance?.clearAllData()
            return true
        }
    }
}
