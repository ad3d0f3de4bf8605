/*
 * A parcelable list row holding prerequisites markdown. Its id is a fixed layout resource, and its
 * content hash changes only when the markdown changes.
 */
package app.course

import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
data class CourseRequirementsRow(
    val preRequisitesMd: String
) : Labeled {
    override val id: Int
        get() = R.layout.course_requirements_layout

    override val contentHash: Int
        get() = preRequisitesMd.hashCode()

    override val title: String
        get() = "DEFAULT"
}
