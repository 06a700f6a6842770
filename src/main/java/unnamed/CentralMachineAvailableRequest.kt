/*
 * Data class holding a project id and a device id, compared by value.
 */
package unnamed

data class CentralMachineAvailableRequest(
  val projectId: String,
  val deviceId: String,
)
