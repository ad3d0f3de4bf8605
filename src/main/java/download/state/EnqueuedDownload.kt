/*
 * Sealed base for queue entries, so a when over its subclasses can be exhaustive.
 */
package download.state

sealed class EnqueuedDownload
