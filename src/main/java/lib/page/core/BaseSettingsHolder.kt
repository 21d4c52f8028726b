/*
 * An open subclass of SettingsHolder that adds no members of its own.
 */
package lib.page.core

open class BaseSettingsHolder : SettingsHolder() {
}
