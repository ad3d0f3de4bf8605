/*
 * Counts lessons watched to at least 90 percent and stops the stored count at 2.
 */
package app.storage4

class RatingStore(val storage: KeyValueStorage) {

    /** A lesson's watched [progress] (percent, or null when unknown), as the player reports it. */
    fun update(progress: Int?) = incrementLessonsCompleted(progress)

    fun incrementLessonsCompleted(progress: Int?) {
        // A null progress or one below 90 leaves the count unchanged. For example, 89 does nothing
        // and 90 counts.
        if (progress != null && progress >= 90) {
            with(storage) {
                var lessonsCompleted = getInt(RATING_LESSONS_COMPLETED)
                // Caps the count: from 0 or 1 it rises by one, and at 2 it stays at 2.
                if (getInt(
                        RATING_LESSONS_COMPLETED
                    ) < 2
                ) {
                    putInt(++lessonsCompleted, RATING_LESSONS_COMPLETED)
                }
            }
        }
    }

    data class Params(val shown: Boolean)

    companion object {
        private const val RATING_LESSONS_COMPLETED = "RATING_LESSONS_COMPLETED"
    }
}
