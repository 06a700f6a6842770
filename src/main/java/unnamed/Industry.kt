package unnamed

/** A security place's trade; its label comes from the place's online type (`IndustryLabels`), which reads no member of the type. */
class Industry {
    class IndustryType
}
