package config

/** The app's own build information (its version name), under the name the deep-link module registers it by. */
typealias AppConfig = app.info.AppInfo
