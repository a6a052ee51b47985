package app.permission

/**
 * One permission request in progress: the requester that asks, and the task told at the end
 * whether everything asked for was granted.
 */
class PermissionScope(val requester: PermissionRequester, val task: (Boolean) -> Unit)
