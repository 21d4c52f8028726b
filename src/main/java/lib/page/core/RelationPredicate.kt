/*
 * Decides whether one declaration accepts another; AllowAll accepts every pair.
 */
package lib.page.core

interface RelationPredicate {
    object AllowAll : RelationPredicate {
        override fun accepts(what: Declaration, from: Declaration): Boolean = true
    }

    fun accepts(what: Declaration, from: Declaration): Boolean
}
