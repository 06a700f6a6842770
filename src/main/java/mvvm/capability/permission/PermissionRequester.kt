package mvvm.capability.permission

/** Asks the system for permissions on the permission capability's behalf (PermissionConfiguration holds one). */
interface PermissionRequester
