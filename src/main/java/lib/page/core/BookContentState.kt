/*
 * Gives popups the primary bible's manager; every read returns the same BibleApp2 object.
 */
package lib.page.core

/**
 * The primary bible's content, as the popups read it: its [BookItemManager] is [BibleApp2]
 * (the side bible's is [MainContentState]).
 */
object BookContentState {
    val bookItemManager: BookItemManager
        get() = BibleApp2
}
