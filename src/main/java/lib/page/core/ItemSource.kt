/*
 * An element with a root node, optional meta and child items, where readiness and activity default
 * to false.
 */
package lib.page.core

interface ItemSource : SourceElement {
    val rootNode: SourceNode
    val meta: ItemMeta?
    val isReady: Boolean
        get() = false
    val children: Collection<SourceItem>
    val isActive: Boolean
        get() = false
}
