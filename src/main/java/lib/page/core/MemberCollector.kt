/*
 * Contract for supplying member entries as a list, a set and extras.
 */
package lib.page.core

interface MemberCollector {
    fun memberList(): List<MemberEntry>
    fun memberSet(): Set<MemberEntry>
    fun extraMembers(): List<MemberEntry>
}
