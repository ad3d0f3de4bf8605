/*
 * Immutable data holder grouping course, category, pricing, review and teacher fields into one
 * value.
 */
package app.course4

/**
 * Only userId has a default, so packId, though nullable, must always be passed; the four prices
 * stay separate Doubles.
 */
data class PurchaseStartParams(
    val categoryId: Int,
    val areaIds: List<Int>,
    val courseId: Int,
    val audioLanguage: String,
    val subtitleLanguages: String,
    val originalPrice: Double,
    val realPrice: Double,
    val finalPrice: Double,
    val salePrice: Double,
    val courseType: String,
    val courseTitleEn: String,
    val courseEducationalLevel: String,
    val categoryName: String,
    val courseTotalDuration: Int,
    val coursePositiveReviewsPct: Double,
    val courseTotalReviews: Int,
    val courseNumberOfStudents: Int,
    val courseLessonsCount: Int,
    val teacherId: String,
    val teacherName: String,
    val userId: String? = null,
    val packId: String?
)
