/*
 * Singleton download event with no data, matched by identity or an is-check.
 */
package app.download.events

object Idle : DownloadEvent()
