package lib.bible.pray

/**
 * Suspends on nothing and returns at once, because the body is empty.
 */
private suspend fun PraySummaryFragment.doNextCoroutine() {
    // nothing to do
}
