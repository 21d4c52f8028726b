package lib.page.core

/** Posted on the EventBus when the floating quiz flag of the main screen should show or hide. */
class QuizFlagEvent(val isShow: Boolean)

/** Posted on the EventBus when a floating delivery icon starts or stops showing. */
class IconFlagEvent(val isShowing: Boolean)

/**
 * Posted on the EventBus when the reading reaches a chapter start: [isChapterStart] for a chapter
 * with a start prayer, [isRecommend] when the reading plan [categoryName] offers one.
 */
class ChapterStartEvent(
    val isRecommend: Boolean,
    val isChapterStart: Boolean,
    val categoryName: String
)
