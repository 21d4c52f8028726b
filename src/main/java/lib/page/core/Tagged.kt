/*
 * An empty marker interface with no members.
 */
package lib.page.core

interface Tagged
