/*
 * A Parcelable row that wraps a list of CourseProject. Its title is the class's simple name, so
 * every instance has the same title, while stableHash changes with the list's contents.
 */
package telvonia

import android.os.Parcelable
import app.course.model.CourseProject
import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
data class TelvoNiaCarouselViewRow(
    val telvoNia: List<CourseProject>,
) : Labeled, Parcelable {
    override fun layoutRes() = 2131558694
    override fun stableHash() = hashCode()
    override val title get() = TelvoNiaCarouselViewRow::class.java.simpleName
}
