/*
 * Passes false to the Wi-Fi-only download setting, calls the settings tracker, then downloads the
 * captured resource through the same view model.
 */
package app.listeners3

import app.storage4.WifiOnlyStore
import org.dalririx.selvolia.presentation.view.ResourceContentActivity

class ResourceContentRefreshLambda(
    private val activity: ResourceContentActivity,
    private val resourceId: Int,
    private val title: String,
    private val url: String
) : () -> Unit {

    override fun invoke(): Unit {
        val res = activity.resourceViewModel
        // The setting is changed before the download is requested, so any download logic that
        // reads it sees the new value.
        res.wifiDownload.setOnlyWifiDownload(WifiOnlyStore.Params(false))
        res.settingsTracker.track()
        activity.resourceViewModel.downloadFile(resourceId, title, url)
    }
}
