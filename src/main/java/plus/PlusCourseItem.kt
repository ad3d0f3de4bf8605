package plus

import app.paging.Labeled
import kotlinx.parcelize.Parcelize
import org.dalririx.R

/**
 * A course as the "New in Plus" carousel shows it, with the badge that tells what Plus gives for
 * it; [accessType] is whether the user already has access to the course.
 */
@Parcelize
data class PlusCourseItem(
    val courseId: Int,
    override val title: String,
    val teacherName: String,
    val imageUrl: String,
    val colorPlaceholder: String,
    val badge: Badge,
    val accessType: Boolean
) : Labeled {

    /** The row under the names the carousel's callback (app.callbacks2.MultiCallback kind 1) gives it. */
    constructor(
        id: String,
        title: String,
        teacherName: String,
        imageUrl: String,
        colorPlaceholder: String,
        badge: Badge,
        accessType: Boolean
    ) : this(id.toInt(), title, teacherName, imageUrl, colorPlaceholder, badge, accessType)

    override fun layoutId(): Int = R.layout.item_plus_course

    override fun stableKey(): Int = courseId

    enum class Badge { PLUS_WATCH_FOR_FREE, FREE_WITH_PLUS }
}
