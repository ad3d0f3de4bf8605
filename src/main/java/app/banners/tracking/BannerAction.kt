package app.banners.tracking

/** What the user did with a discover banner; it stands in app.download.listeners as AlertAction. */
typealias BannerAction = app.download.listeners.AlertAction
