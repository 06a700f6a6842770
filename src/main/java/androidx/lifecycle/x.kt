package androidx.lifecycle

/** The lifecycle library's MutableLiveData under the short name the toast capability makes its events' LiveData by. */
typealias x<T> = MutableLiveData<T>
