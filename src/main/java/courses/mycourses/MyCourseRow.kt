/*
 * Holds the parcelable display state of one course row in a paged list, keyed by its course id.
 */
package courses.mycourses

import android.os.Parcelable
import app.paging.Labeled
import app.parcel.BaseParcelable
import kotlinx.parcelize.Parcelize
import org.dalririx.courses_core.domain.entities.Teacher

@Parcelize
data class MyCourseRow(
    val courseId: Int,
    val categoryId: Int,
    val courseTitle: String? = null,
    val colorPlaceHolder: String,
    val state: BaseParcelable,
    val courseLessonsCount: Int? = null,
    val cover: String? = null,
    val teacher: Teacher? = null,
    val startsAt: Int? = null,
    val price: String? = null,
    val enableDownloadUI: Boolean? = null,
    val courseUnitsTotal: Int? = null,
    val courseUnitsCompleted: Int? = null,
    val certificateUrl: String? = null,
    val downloadId: Long? = null,
    val enableOptions: Boolean? = null,
    /** True while the course's lessons download. */
    val downloading: Boolean = false,
    /** Whether the row shows that the course plays online, as it does while nothing downloads. */
    val onlineInfoVisible: Boolean = true
) : Labeled, Parcelable {

    /**
     * Every row returns the same fixed layout resource.
     */
    override fun layoutId(): Int {
        return 2131558772
    }

    /**
     * Built from the data-class hashCode, so a change to any constructor property, such as
     * downloading or onlineInfoVisible, gives a different content hash.
     */
    override fun contentHash(): Int {
        return hashCode()
    }

    /**
     * Two rows with the same courseId produce the same key.
     */
    override fun itemKey(): String {
        return courseId.toString()
    }
}
