/*
 * A parcelable task header row with a nullable title, body and teacher. The data-class hashCode
 * over all three is its item hash, while its id and key stay fixed.
 */
package app.course.rows

import android.os.Parcelable
import app.paging.Labeled
import kotlinx.parcelize.Parcelize
import org.dalririx.courses_core.domain.entities.Teacher

@Parcelize
data class TaskHeaderItemRow(
    val taskTitle: String?,
    val body: String?,
    val teacher: Teacher?
) : Labeled, Parcelable {
    override val id: Int get() = 2131558747
    override fun getItemHash(): Int = hashCode()
    override val key: String get() = "DEFAULT"
}
