package org.dalririx.components.course_row.presentation.renders

import app.paging.Labeled
import kotlinx.parcelize.Parcelize

/**
 * A course in a vertical list of courses (category results, wishlists). A row without an id is a
 * placeholder shown while a page loads.
 */
@Parcelize
data class CourseRow(
    override val id: Int = 0,
    override val title: String = "",
    val teacherName: String? = null,
    val teacherId: Int? = null,
    val cover: String? = null,
    val colorPlaceHolder: String? = null,
    val userAccess: Boolean? = null,
    val isOpenForPlus: Boolean = false,
    val isPlusEnabled: Boolean = false,
    val holderLabel: String? = null,
) : Labeled {

    override fun getPosition(): Int = 0

    companion object {
        /** The row shown for each course of a page still loading. */
        @JvmField
        val LOADING = CourseRow()

        /** The row that keeps the place of a course not loaded yet. */
        @JvmField
        val PLACEHOLDER = CourseRow()
    }
}
