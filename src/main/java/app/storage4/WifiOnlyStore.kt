package app.storage4

class WifiOnlyStore(val storage: KeyValueStorage) {
    fun setOnlyWifiDownload(params: Params): Boolean {
        storage.putBoolean("ONLY_WIFI_DOWNLOAD", params.enabled)
        return params.enabled
    }

    /** Stores the setting, under the name the download actions run it by; returns the stored value. */
    fun execute(params: Params): Boolean = setOnlyWifiDownload(params)

    fun isOnlyWifiDownload(): Boolean {
        // An unset key means Wi-Fi only; after any write the stored value decides.
        return if (storage.contains("ONLY_WIFI_DOWNLOAD").not()) {
            //First check, return true
            true
        } else storage.getBoolean("ONLY_WIFI_DOWNLOAD", false)
    }

    data class Params(val enabled: Boolean)

}
