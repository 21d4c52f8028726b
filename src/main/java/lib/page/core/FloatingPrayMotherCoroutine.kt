/*
 * Fetches the repository's current category item and, when one exists, shows it in a
 * VerseInfoDialog on the main dispatcher.
 */
package lib.page.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 현재 카테고리 항목을 불러와 있으면 대화상자로 보여준다.
 */
internal suspend fun MainNavigator.floatingPrayMotherCoroutine(repository: RecommendRepository) {
    val nextItem = repository.getCurrentCategoryItem()
    if (nextItem != null) {
        withContext(Dispatchers.Main) {
            VerseInfoDialog(mFragment.requireContext(), nextItem).show()
        }
    }
}
