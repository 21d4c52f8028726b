package lib.page.core

/**
 * key and isComplete are only stored here and never read by this class.
 */
internal class CallbackTask(
    private val callback: () -> Unit,
    val key: String,
    val isComplete: Boolean,
    label: String,
    update: Boolean
) : TaskBase(label, update) {
    // Runs the callback once; -1 means the task is not rescheduled
    override fun onExecute(): Long {
        callback()
        return -1
    }
}
