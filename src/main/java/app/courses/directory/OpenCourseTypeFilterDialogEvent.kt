/*
 * Event carrying a FilterBase type, every course type filter and an independent list of selected
 * filters. Equality compares all three values.
 */
package app.courses.directory

import app.model.filter.CourseTypeFilter
import app.model.filter.FilterBase

data class OpenCourseTypeFilterDialogEvent(
    val type: FilterBase,
    val courseTypes: List<CourseTypeFilter>,
    val selectedCourseTypes: List<CourseTypeFilter>,
) : BaseEvent2() {

    /**
     * Replaces the generated string with a CourseDirectory-prefixed label listing the type and
     * both lists.
     */
    override fun toString(): String {
        return StringBuilder("CourseDirectoryOpenCourseTypeFilterDialogEvent(type=")
            .append(type)
            .append(", courseTypes=").append(courseTypes)
            .append(", selectedCourseTypes=").append(
                selectedCourseTypes
            ).append(')').toString()
    }
}
