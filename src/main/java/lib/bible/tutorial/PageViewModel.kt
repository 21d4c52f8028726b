/*
 * Holds a tutorial page index in LiveData, reading 1 until set, and exposes it unchanged to
 * observers as mIndex.
 */
package lib.bible.tutorial

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel

class PageViewModel : ViewModel() {
    private val _index = MutableLiveData<Int>()
    var pageCount = 6

    var index: Int
        get() = _index.value ?: 1
        set(value) {
            _index.value = value
        }

    val mIndex: LiveData<Int> = _index.map {
        it
    }

}
