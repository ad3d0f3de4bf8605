package app.download.listeners

/** What the user did with an alert: opened it or closed it. */
enum class AlertAction {
    CLICK,
    CLOSE,
}
