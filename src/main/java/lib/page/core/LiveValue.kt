package lib.page.core

import androidx.lifecycle.MutableLiveData

/** A value observers can watch: the app's name for MutableLiveData. */
typealias LiveValue<T> = MutableLiveData<T>
