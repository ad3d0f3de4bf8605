/*
 * Groups a course's units with an optional final project, and can be passed as a Parcelable.
 */
package org.dalririx.courses_core.domain.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CourseContent(
    val id: Int? = 0,
    val units: List<CourseUnit>? = null,
    val finalProject: FinalProject? = null
) : Parcelable {
    /** The same, read as a property. */
    @get:JvmName("finalProjectEmpty")
    val isFinalProjectEmpty: Boolean get() = isFinalProjectEmpty()

    /**
     * A null finalProject counts as empty, since both safe calls yield null; otherwise the title
     * and the body must each be null or empty.
     */
    fun isFinalProjectEmpty(): Boolean {
        return finalProject?.title.isNullOrEmpty() && finalProject?.body.isNullOrEmpty()
    }
}
