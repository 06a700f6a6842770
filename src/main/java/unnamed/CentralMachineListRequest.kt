/*
 * Holds one community identifier string as an immutable data value.
 */
package unnamed

data class CentralMachineListRequest(
    val communityId: String
)
