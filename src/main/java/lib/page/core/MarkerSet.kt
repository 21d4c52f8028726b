/*
 * A MarkerBase under another name, with no members of its own.
 */
package lib.page.core

interface MarkerSet : MarkerBase {
}
