/*
 * Null-tolerant View helpers: the visibility setters do nothing on a null receiver, and
 * setTextOrHide builds on them to show text or hide the TextView, returning whether text was
 * shown.
 */
package lib.page.core

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.util.LinkedList

/**
 * Android View utilities
 */

fun View?.setGone() {
    this?.let {
        visibility = View.GONE
    }
}

fun View?.setInvisible() {
    this?.let {
        visibility = View.INVISIBLE
    }
}

/**
 * Walks breadth-first through a FIFO queue; with includeSelf false the walk starts at the direct
 * children. Terminate stops the walk, SkipChildren drops that view's subtree, and any other result
 * enqueues its children.
 */
fun View?.traverseViews(includeSelf: Boolean, callback: (v: View) -> TraverseAction) {
    if (this == null) {
        return
    }
    val queue = LinkedList<View>()
    if (includeSelf) {
        queue.add(this)
    } else if (this is ViewGroup) {
        (0 until childCount).forEach {
            queue.add(getChildAt(it))
        }
    }
    while (queue.isNotEmpty()) {
        val v = queue.poll() ?: break
        when (callback(v)) {
            TraverseAction.Terminate -> break // 종료한다.
            TraverseAction.SkipChildren -> { // 자식 뷰는 건너뛰고 그외 계속 검색한다.
            }
            else -> if (v is ViewGroup) {
                (0 until v.childCount).forEach {
                    queue.add(v.getChildAt(it))
                }
            }
        }
    }
}

fun View?.setVisible() {
    this?.let {
        visibility = View.VISIBLE
    }
}

fun TextView?.setTextOrHide(str: CharSequence?): Boolean {
    this ?: return false
    if (str.isNullOrEmpty()) {
        setGone()
        return false
    } else {
        setVisible()
        text = str
    }
    return true
}
