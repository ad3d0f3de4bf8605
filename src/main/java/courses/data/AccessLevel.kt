package courses.data

/** How much of a course is asked for: FULL is the whole course, as its owner sees it. */
enum class AccessLevel {
    FULL
}
