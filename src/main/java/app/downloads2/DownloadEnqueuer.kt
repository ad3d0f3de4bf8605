/*
 * Builds a system download request that saves into the public Downloads directory and returns the
 * manager's id for it. The allowed networks follow the Wi-Fi-only setting, and the caller's
 * headers are sent with the request. With no DownloadManager supplied, nothing is enqueued and
 * null is returned.
 */
package app.downloads2

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import app.storage4.WifiOnlyStore

class DownloadEnqueuer(
  private val downloadManager: DownloadManager?,
  private val wifiDownload: WifiOnlyStore
) {

  fun enqueueDownload(
    uri: Uri?,
    fileName: String, headers: Map<String, String>
  ): Long? {
    // A null manager skips the whole block, so the Wi-Fi setting is not even read.
    return downloadManager?.let {
      val requestDownload = DownloadManager.Request(uri).apply {
        // The setting is read on every call, so a changed preference applies to the next enqueue.
        val onlyWifi = wifiDownload.isOnlyWifiDownload()
        when {
          onlyWifi -> setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI)
          !onlyWifi -> setAllowedNetworkTypes(
            DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI
          )
        }
        setDestinationInExternalPublicDir(
          Environment.DIRECTORY_DOWNLOADS,
          fileName
        )
        for (header in headers) {
          addRequestHeader(header.key, header.value)
        }
        setTitle(fileName)
        setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
      }
      // Returns the id of the enqueued download
      downloadManager.enqueue(requestDownload)
    }
  }
}
