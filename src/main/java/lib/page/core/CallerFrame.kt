/*
 * Lets a frame expose its caller frame, which may be null.
 */
package lib.page.core

interface CallerFrame {
    public open val callerFrame: CallerFrame?
}
