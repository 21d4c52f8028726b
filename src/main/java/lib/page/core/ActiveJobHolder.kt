/*
 * Contract for objects that expose a JobList and report whether they are active.
 */
package lib.page.core

interface ActiveJobHolder {

    fun getJob(): JobList

    fun isActive(): Boolean
}
