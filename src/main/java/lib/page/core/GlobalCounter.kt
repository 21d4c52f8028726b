package lib.page.core

/** A counter shared between a view's layout passes (e.g. to act on the first and second pass). */
class GlobalCounter {
    var count: Int = 0
}
