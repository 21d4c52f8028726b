package lib.page.core

/** A holder of one value that a coroutine reads and replaces. */
class AnimatorRef<T>(var value: T)
