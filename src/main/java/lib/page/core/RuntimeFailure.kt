/*
 * An open RuntimeException subclass with only a no-argument constructor.
 */
package lib.page.core

public open class RuntimeFailure : RuntimeException {
    public constructor()
}
