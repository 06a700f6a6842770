package unnamed

/** What a template page report is about: the page's container or one of its providers. */
enum class DpcType {
    CONTAINER,
    PROVIDER
}
