package app.events

/** The video event that opens a course's web page, under the name the player's actions import. */
typealias OpenUrlEvent = app.events4.OpenUrlEvent
