package app.course4

/**
 * Only categoryId and courseId are required; every other field defaults to null when not passed.
 */
data class LandingCourseParams(
    val categoryId: Int,
    val areaIds: List<Int>? = null,
    val courseId: Int,
    val audioLanguage: String? = null,
    val price: Double? = null,
    val salePrice: Double? = null,
    val courseType: String? = null,
    val isDubbingAvailable: Boolean? = null,
    val userId: String? = null,
    val clickType: ContentTab? = null,
    val referrerPage: TrackingSource? = null,
    val projectType: String? = null
)
