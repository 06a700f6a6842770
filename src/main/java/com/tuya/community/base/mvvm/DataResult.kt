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
    /** A page told by the number of pages: it is the last when its number reaches that count. */
    constructor(data: T?, isLoadMore: Boolean, totalPage: Int, pageNo: Int, pageSize: Int, total: Int) :
        this(data, isLoadMore, pageNo >= totalPage, pageNo, pageSize, total)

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
