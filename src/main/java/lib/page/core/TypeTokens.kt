/*
 * Declares one DataHolder.Key typed to DefaultEnabledBase, as an anonymous subclass.
 */
package lib.page.core

val typeToken: DataHolder.Key<DefaultEnabledBase> = object : DataHolder.Key<DefaultEnabledBase>() {}
