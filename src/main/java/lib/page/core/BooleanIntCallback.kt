/*
 * Callback contract delivering one boolean flag and one integer per change.
 */
package lib.page.core

interface BooleanIntCallback {
    fun onChanged(isFlag: Boolean, data: Int)
}
