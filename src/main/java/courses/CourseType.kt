package courses

/**
 * How the repository reads one course: BASIC reads the cached course (falling back to the remote
 * one), VISITED observes the course the user visited. The ordinal picks the branch.
 */
enum class CourseType {
    BASIC,
    VISITED
}
