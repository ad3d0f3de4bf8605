package app.track

/** The player's subtitle tracks are the parcelable [Subtitle] entries. */
typealias SubtitleTrack = Subtitle
