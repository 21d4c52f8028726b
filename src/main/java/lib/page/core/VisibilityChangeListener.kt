package lib.page.core

/**
 * Told when the soft keyboard is shown or hidden over a screen that edits [UserInfo] (the entry
 * being edited, or null for a new one).
 */
interface VisibilityChangeListener {
    fun onVisibilityChanged(visibility: Boolean, c: UserInfo?)
}
