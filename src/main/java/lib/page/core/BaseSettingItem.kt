/*
 * Declares an open, empty subclass of SettingItem that other setting items can extend.
 */
package lib.page.core

open class BaseSettingItem : SettingItem() {
}
