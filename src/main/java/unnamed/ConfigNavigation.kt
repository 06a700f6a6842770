package unnamed

/** The first page a caller may ask the search page to show (`config_navigation`). */
enum class ConfigNavigation(val type: Int) {
    LOADING(1),
    LIST(2),
    FAILURE(3)
}
