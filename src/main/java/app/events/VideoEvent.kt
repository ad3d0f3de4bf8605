package app.events

/** The course player's one-shot video events. */
typealias VideoEvent = app.events4.VideoEventBase
