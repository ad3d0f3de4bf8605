/*
 * File event carrying a file's id, URL and name together.
 */
package app.events4

data class NeedUserPermissionEvent(val fileId: Int, val fileUrl: String, val fileName: String) : FileEventBase()
