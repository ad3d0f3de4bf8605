/*
 * Sealed root for file events, such as NeedUserPermissionEvent here.
 */
package app.events4

sealed class FileEventBase
