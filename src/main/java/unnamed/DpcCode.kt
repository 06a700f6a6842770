package unnamed

/** An event a template page reports: a container name that names no container. */
enum class DpcCode {
    NOT_FOUND
}
