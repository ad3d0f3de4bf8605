package app.wifi

/** The Wi-Fi-only download setting, imported here under this name. */
typealias WifiDownloadSettingsUseCase = app.storage4.WifiOnlyStore
