package tracks

/** A played track of the course's playlist: its stream URL and its position in the playlist. */
data class Track(val url: String, val position: Int)
