package app.plan.factory

import app.aldaren.CourseItem
import org.dalririx.R
import org.dalririx.courses_core.domain.entities.Teacher
import org.dalririx.components.course_row.presentation.renders.CourseRow

/**
 * Builds a CourseItem with fixed flags: preview and try on, marking off, rating zero, course
 * access on. extraCount becomes text, and null stays null.
 */
object PlanItemFactory {
    @Suppress("LongParameterList")
    fun create(
        id: Int?,
        title: String?,
        subtitle: String? = null,
        url: String?,
        description: String? = null,
        label: String? = null,
        duration: Long? = null,
        isFree: Boolean?,
        imageUrl: String? = null,
        rank: Int? = null,
        slug: String? = null,
        isVisible: Boolean = true,
        tierId: Int = 0,
        extraCount: Int? = null,
        isPreview: Boolean = false,
        isPlus: Boolean = false,
    ): CourseItem =
        CourseItem(
            id ?: 0,
            title.orEmpty(),
            subtitle,
            url,
            description,
            label.orEmpty(),
            canPreviewUnit = true,
            isTryable = true,
            isMarkable = false,
            duration,
            averageRating = 0f,
            imageUrl = imageUrl,
            isFree = isFree,
            rank = rank,
            slug = slug,
            isVisible = isVisible,
            isCourseAccess = true,
            accessType =
                if (!isPreview) {
                    // Without preview, access is NONE whatever isPlus says.
                    CourseItem.AccessType.NONE
                } else if (isPlus && isPreview) {
                    // Plus previews become PLUS_WATCH_FOR_FREE.
                    CourseItem.AccessType.PLUS_WATCH_FOR_FREE
                } else {
                    // Previews that are not plus fall back to FREE_WITH_PLUS.
                    CourseItem.AccessType.FREE_WITH_PLUS
                },
            tierId = tierId,
            extraCount = extraCount?.toString(),
        )

    /**
     * The card of a course of a profile's course lists: the course id and category, cover and its
     * colour, the teacher, the user's access and the certificate, when the course has one.
     */
    @Suppress("LongParameterList")
    fun create(
        id: Int,
        title: String?,
        teacherName: String?,
        cover: String?,
        colorPlaceHolder: String?,
        userAccess: Boolean?,
        certificateDownloadUrl: String?,
        mainCategory: Int,
        teacherId: Int?,
    ): CourseItem = CourseItem(
        id = R.layout.row_course,
        title = title.orEmpty(),
        imageUrl = cover,
        courseId = id,
        categoryId = mainCategory,
        coverUrl = cover,
        coverColor = colorPlaceHolder,
        userAccess = userAccess,
        certificateDownloadUrl = certificateDownloadUrl,
        teacher = Teacher(fullNameOrPermalink = teacherName, id = teacherId?.toString()),
    )

    /**
     * The list row of a course of a wishlist: plus marks show only where [isPlusVisible]. The
     * author's image and the new-course button are not part of the row.
     */
    @Suppress("LongParameterList", "UNUSED_PARAMETER")
    fun create(
        id: Int,
        name: String?,
        authorName: String?,
        imageUrl: String?,
        holderLabel: String?,
        authorImageUrl: String?,
        colorTag: String?,
        userAccess: Boolean?,
        isOpenForPlus: Boolean,
        isPlusVisible: Boolean,
        showButtonAsNew: Boolean,
    ): CourseRow = CourseRow(
        id = R.layout.course_card_vertical,
        courseId = id,
        title = name.orEmpty(),
        description = authorName,
        coverUrl = imageUrl,
        coverColor = colorTag,
        userAccess = userAccess,
        accessType = if (isOpenForPlus && isPlusVisible) CourseItem.AccessType.FREE_WITH_PLUS else CourseItem.AccessType.NONE,
        customLabel = holderLabel,
        isClickable = true,
        // A course of the user's own list: its long press offers the course's sheet (visit, remove).
        isOwned = true,
        hasUserAccess = userAccess,
    )

    /**
     * The card of a course of the catalogue's results: plus marks show only where [isForPlan].
     */
    @Suppress("LongParameterList")
    fun create(
        id: Int,
        title: String?,
        teacherName: String?,
        imageUrl: String?,
        subscriptionContentAccess: Boolean?,
        color: String?,
        teacherId: Int?,
        isOpenForPlus: Boolean,
        isForPlan: Boolean,
    ): CourseRow = CourseRow(
        id = R.layout.course_card,
        courseId = id,
        title = title.orEmpty(),
        description = teacherName,
        teacher = Teacher(fullNameOrPermalink = teacherName, id = teacherId?.toString()),
        coverUrl = imageUrl,
        coverColor = color,
        userAccess = subscriptionContentAccess,
        accessType = if (isOpenForPlus && isForPlan) CourseItem.AccessType.FREE_WITH_PLUS else CourseItem.AccessType.NONE,
        isClickable = true,
    )

}
