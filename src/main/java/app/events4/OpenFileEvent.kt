/*
 * File event that carries the secure URL of the file to open.
 */
package app.events4

data class OpenFileEvent(val secureUrl: String) : FileEventBase()
