package app.track

/** The player's audio tracks are the parcelable [Audio] entries. */
typealias AudioTrack = Audio
