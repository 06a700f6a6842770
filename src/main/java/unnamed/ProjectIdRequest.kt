package unnamed

/**
 * As a data class, equality and hashCode depend on projectId alone.
 */
data class ProjectIdRequest(val projectId: String) {

    // Reported under the request's service name rather than the class name
    override fun toString(): String {
        return "GetPropertyPhoneListRequest(projectId=$projectId)"
    }
}
