package unnamed

/** Why an activation could not start, by the code its error bean carries. */
enum class ActivatorError(val errorCode: String) {
    INVALID_PARAMETER("INVALID_PARAMETER")
}
