package app.topic

import app.content3.Destination
import app.content3.ListDestination

/** The list's key, as the forum's tracking parameters send it. */
val ListDestination.value: String get() = key

/** The page's key, as the forum's tracking parameters send it. */
val Destination.value: String get() = key
