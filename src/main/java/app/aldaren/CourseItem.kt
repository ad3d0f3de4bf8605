package app.aldaren

import android.os.Parcelable
import app.paging.Labeled
import kotlinx.parcelize.Parcelize
import org.dalririx.R
import org.dalririx.courses_core.domain.entities.Teacher

/**
 * A course (or a lesson of a course) as one row of a list: cards, search results, downloads and
 * plans. Every field but the flags of a row is optional, so each list fills only what it shows.
 */
@Parcelize
data class CourseItem(
    override val id: Int = 0,
    override val title: String = "",
    val subtitle: String? = null,
    val url: String? = null,
    val description: String? = null,
    override val label: String = "",
    val canPreviewUnit: Boolean = false,
    val isTryable: Boolean = false,
    val isMarkable: Boolean = false,
    val duration: Long? = null,
    val averageRating: Float = 0f,
    val imageUrl: String? = null,
    val isFree: Boolean? = null,
    val rank: Int? = null,
    val slug: String? = null,
    val isVisible: Boolean = true,
    val isCourseAccess: Boolean = false,
    val accessType: AccessType = AccessType.NONE,
    val tierId: Int = 0,
    val extraCount: String? = null,
    val courseId: Int? = null,
    val parentId: Int? = null,
    val itemId: Long? = null,
    val categoryId: Int? = null,
    val coverUrl: String? = null,
    val coverColor: String? = null,
    val customLabel: String? = null,
    val tagDisplayType: TagDisplayType? = null,
    val isLabelIconVisible: Boolean? = null,
    val isClickable: Boolean? = null,
    val isOwned: Boolean? = null,
    val actionState: CourseCardState? = null,
    val isDownloaded: Boolean? = null,
    val isDownloading: Boolean? = null,
    val isDownloadQueued: Boolean? = null,
    val downloadId: Long? = null,
    val downloadPercentage: Float? = null,
    val userAccess: Boolean? = null,
    val hasUserAccess: Boolean? = null,
    val isEnabled: Boolean = true,
    val isCompleted: Boolean? = null,
    val completed: Boolean? = null,
    val failed: Boolean? = null,
    val progress: Float? = null,
    val certificate: String? = null,
    val certificateDownloadUrl: String? = null,
    val selectionState: SelectionState? = null,
    val teacher: Teacher? = null,
) : Labeled, Parcelable {

    /** Rows without a rank come first. */
    override fun getPosition(): Int = rank ?: 0

    companion object {
        /** The card shown for each course of a results page still loading. */
        @JvmField
        val LOADING = CourseItem(id = R.layout.course_card)

        /** The card that keeps the place of a wishlist's course not loaded yet. */
        @JvmField
        val PLACEHOLDER = CourseItem(id = R.layout.course_card_vertical)
    }

    /** How a course can be watched by a user without a purchase. */
    enum class AccessType {
        NONE,
        PLUS_WATCH_FOR_FREE,
        FREE_WITH_PLUS
    }

    /** Which tag a card shows beside its label. */
    enum class TagDisplayType {
        COURSE_TYPE,
        NOVELTY,
        PROMOTIONAL
    }
}
