package com.tuya.community.base.mvvm

/**
 * One page of a list: its items, whether it follows the pages shown (load more), whether more pages
 * follow, and where it stands.
 */
class DataResult<T>(
    val data: T?,
    val isLoadMore: Boolean,
    val isLastPage: Boolean,
    val pageNo: Int,
    val pageSize: Int,
    val total: Int
) {
    /** The page's items. */
    val list: T? get() = data

    /** The page's number. */
    val page: Int get() = pageNo

    /**
     * The third value as the open card records page reads it: its view model puts its source's has-more
     * flag there, and the page tells its load-more helper from it.
     */
    fun getMessage(): Boolean = isLastPage

    /** Whether more pages follow. */
    fun hasMore(): Boolean = !isLastPage
}
