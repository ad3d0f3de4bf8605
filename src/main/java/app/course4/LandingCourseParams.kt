/*
 * Holds the values that describe a course landing view. Every field except categoryId and courseId
 * defaults to null. The secondary constructor takes the list price as originalPrice and the
 * dubbing flag as supportsDubbing, and leaves clickType, referrerPage and projectType null.
 */
package app.course4

/**
 * The originalPrice getter reads price, so both names always return the same value.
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
) {
    /** The course landing's form: the list price as originalPrice, dubbing as supportsDubbing. */
    constructor(
        categoryId: Int,
        areaIds: List<Int>?,
        courseId: Int,
        audioLanguage: String?,
        originalPrice: Double?,
        salePrice: Double?,
        courseType: String?,
        supportsDubbing: Boolean?,
        userId: String?
    ) : this(
        categoryId = categoryId,
        areaIds = areaIds,
        courseId = courseId,
        audioLanguage = audioLanguage,
        price = originalPrice,
        salePrice = salePrice,
        courseType = courseType,
        isDubbingAvailable = supportsDubbing,
        userId = userId
    )

    /** The list price, under the course landing's name. */
    val originalPrice: Double? get() = price
}
