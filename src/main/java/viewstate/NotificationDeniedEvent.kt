package viewstate

/** The settings screen's event, under the package it imports it from. */
typealias NotificationDeniedEvent = app.following.state.NotificationDeniedEvent
