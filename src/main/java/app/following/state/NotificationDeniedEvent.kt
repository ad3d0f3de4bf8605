package app.following.state

/** Push notifications were switched on while the system blocks them for the app. */
object NotificationDeniedEvent : EventBase()
