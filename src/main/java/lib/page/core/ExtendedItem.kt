/*
 * A source item that also carries meta and style values.
 */
package lib.page.core

interface ExtendedItem : SourceItem {
    val meta: ItemMeta
    val style: ItemStyle
}
