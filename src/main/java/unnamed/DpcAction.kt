package unnamed

/** A template page's lifecycle step, as its reports number it. */
enum class DpcAction {
    INIT
}
