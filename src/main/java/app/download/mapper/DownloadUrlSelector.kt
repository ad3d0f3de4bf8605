/*
 * Exposes the SelectDownloadUrl singleton through a mapper property for callers.
 */
package app.download.mapper

object DownloadUrlSelector {
    val mapper: SelectDownloadUrl = SelectDownloadUrl
}
