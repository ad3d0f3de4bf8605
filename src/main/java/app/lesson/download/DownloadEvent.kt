/*
 * Sealed root for download events; subclasses must share its package and module.
 */
package app.lesson.download

sealed class DownloadEvent
