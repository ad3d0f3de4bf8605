/*
 * Models the teacher list row as a loading placeholder or a data row with
 * CourseDetailTeacherParams. Both share the teacher_row layout id and a fixed title.
 */
package app.viewholder

import app.courses.detail.CourseDetailTeacherParams
import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class TeacherRow() : Labeled {
    final override val id: Int
        get() = R.layout.teacher_row
    final override fun stableKey() = hashCode()
    final override val title: String
        get() = "DEFAULT"

    @Parcelize
    object TeacherLoadingRow : TeacherRow()

    @Parcelize
    data class DataRow(val teacherParams: CourseDetailTeacherParams) : TeacherRow()
}
