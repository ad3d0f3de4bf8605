/*
 * Mutable download record where only downloadPath is required; other fields default to null, zero
 * or false.
 */
package org.dalririx.downloadmanager.data.entities

data class DownloadStack(
        var name: String? = null,
        var locale: String? = null,
        var downloadId: Long = 0L,
        var downloadPath: String,
        var finished: Boolean = false
)
