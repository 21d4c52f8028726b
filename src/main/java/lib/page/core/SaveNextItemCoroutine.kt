/*
 * Copies the next-bookmark enabled flag and value from AlarmSettings into the repository.
 */
package lib.page.core

/**
 * 다음 북마크 상태를 저장한다.
 */
internal suspend fun saveNextItemCoroutine(repository: RecommendRepository) {
    val nextEnabled = AlarmSettings.isNextBookMarkEnabled()
    val nextBookMark = AlarmSettings.getNextBookMark()
    repository.saveNextBookMark(nextEnabled, nextBookMark)
}
