package app.plan.factory

import app.aldaren.CourseItem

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
            id,
            title,
            subtitle,
            url,
            description,
            label,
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
}
