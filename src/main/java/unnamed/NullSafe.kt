package unnamed

/**
 * 当所有给定值都非 null 时执行 block，并使用捕获变量代替 [let] 嵌套。
 */
fun <T1 : Any, T2 : Any, R> ifBothNonNull(first: T1?, second: T2?, block: (T1, T2) -> R): R? {
    // Returns null without calling block when either value is null.
    if (first == null || second == null) {
        return null
    }
    return block(first, second)
}
