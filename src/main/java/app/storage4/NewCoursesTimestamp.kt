package app.storage4

/** The time of the last new-courses request as the store keeps it. */
sealed class NewCoursesTimestamp {

    /** A time in whole seconds. */
    data class Seconds(val value: Int) : NewCoursesTimestamp()
}
