/*
 * Adds a check for, and bulk insertion of, FqName-keyed child nodes to ChildProvider.
 */
package lib.page.core

interface ChildSyncListener : ChildProvider {
    fun hasChild(fqNameInfo: FqName): Boolean
    fun addChildren(fqNameInfo: FqName, children: Collection<ChildNode>)
}
