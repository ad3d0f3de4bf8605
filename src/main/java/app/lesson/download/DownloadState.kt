/*
 * Sealed root for download states; subclasses must stay in this package and module.
 */
package app.lesson.download

sealed class DownloadState
