package mvvm.capability.permission

/** The permissions one request asks for. */
class PermissionSpec(val permissions: Array<String>)
