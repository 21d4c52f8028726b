/*
 * Reports an extra throwable through ThrowableReporter unless it is the receiver itself.
 */
package lib.page.core

fun Throwable.addSuppressedUnlessSame(exception: Throwable) {
    if (this !== exception) {
        ThrowableReporter.report(this, exception)
    }
}
