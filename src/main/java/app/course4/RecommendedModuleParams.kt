/*
 * Holds a course, its category, a page type and carousel position.
 */
package app.course4

data class RecommendedModuleParams(
    val courseId: Int,
    val categoryId: Int,
    val pageType: PageType,
    val carouselPosition: Int
)
