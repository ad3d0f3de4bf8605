/*
 * Parcelable row for one course unit, carrying its resources and files, its unit number and name,
 * and the ids of its course and category; the title is resourceId as text.
 */
package app.course.rows

import app.paging.Labeled
import kotlinx.parcelize.Parcelize
import org.dalririx.courses_core.domain.entities.Resource
import org.dalririx.courses_core.domain.entities.ResourceFile

@Parcelize
data class ResourceRow(
    @JvmField
    val resourceId: Int,
    val listOfResources: List<Resource>,
    val listOfFiles: List<ResourceFile>,
    val unitNumber: Int,
    val unitName: String,
    val courseId: Int,
    val categoryId: Int
) : Labeled {

    override val id: Int get() = 2131558802
    /**
     * Data-class hashCode covers both lists, so any change to them gives a new stable id.
     */
    override fun stableId(): Int = hashCode()
    override val title: String get() = resourceId.toString()

    /** The unit's resources and files, as the course content opens them. */
    val resources: List<Resource> get() = listOfResources
    val files: List<ResourceFile> get() = listOfFiles
}
