/*
 * Carries CoursesList input fields; each defaults to Optional.Absent, so omitted fields stay apart
 * from ones given with Optional.Present.
 */
package app.graphql

import com.apollographql.apollo3.api.Optional

data class CoursesListArgument(
    val id: Optional<String> = Optional.Absent,
    val title: Optional<String> = Optional.Absent,
    val isPublic: Optional<Boolean> = Optional.Absent,
    val courseId: Optional<Int> = Optional.Absent
)
