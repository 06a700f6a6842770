package unnamed

/** The parts of a page's template that hold providers: its header and its content list. */
enum class TemplateNode {
    HEADER,
    CONTENT
}
