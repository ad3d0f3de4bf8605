package app.storage4

/** The time of the last hidden-courses request as the store keeps it. */
sealed class HiddenCoursesTimestamp {

    /** A time in whole seconds. */
    data class Seconds(val value: Int) : HiddenCoursesTimestamp()
}
