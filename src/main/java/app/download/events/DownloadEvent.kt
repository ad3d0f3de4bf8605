/*
 * Sealed base, so a when over download events can cover every subtype exhaustively.
 */
package app.download.events

sealed class DownloadEvent
