package app.handling

/** The push messaging service, imported here under this package. */
typealias PushHandler = push.PushHandler
