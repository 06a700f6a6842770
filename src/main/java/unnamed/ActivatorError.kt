package unnamed

/** Why an activation could not start, by the code its error bean carries. */
enum class ActivatorError(val errorCode: String) {
    INVALID_PARAMETER("INVALID_PARAMETER"),
    /** The run stopped as the network or the cloud failed it (a SIG mesh run's error 103). */
    BUSINESS_NETWORK_ERROR("BUSINESS_NETWORK_ERROR"),
    /** A mesh device failed in a way that another try may mend (its connection failed). */
    MESH_FAILURE_CAN_RETRY("MESH_FAILURE_CAN_RETRY"),
    /** The device could not join the network with the password it was given. */
    WIFI_PASSWORD_ERROR("WIFI_PASSWORD_ERROR")
}

/** The same codes, by the name the multi-mode activation uses. */
typealias ActivatorErrorCode = ActivatorError
