package playerrows

/** A lesson row with a play button; a tap on it reaches [listener]. */
class PlayerRow(val listener: Listener) {

    fun interface Listener {
        fun playLesson()
    }
}
