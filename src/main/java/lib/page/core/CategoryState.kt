package lib.page.core

/**
 * A recommend plan as the screens show it: its category row, how many Content rows (verses) it
 * holds, and the user's state for it (selected, in rotation, position reached, badges).
 */
data class CategoryState(
    val category: Category,
    val count: Int,
    val recommendUser: RecommendUser
)

/** The plans of one subject, in category order. */
data class CategoryGroup(
    val subject: Subject,
    val states: List<CategoryState>
)

/** One row of the recommend-plan list: a header or a plain plan, under its subject. */
data class RecommendData(
    var type: ItemType,
    val subject: Subject,
    val categoryState: CategoryState
)
