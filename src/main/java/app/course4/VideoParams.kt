package app.course4

/**
 * Parámetros de VIDEO:
 * - course_id y product_id son requeridos (no nulos).
 * - lesson_id y resto son opcionales.
 */
data class VideoParams(
    // Mandatory (se exigen directamente; si falta, la llamada no compila)
    val courseId: Int,
    val productId: Int,

    // Optional
    val lessonId: Int? = null,

    val lessonPercentProgress: Double? = null,
    val categoryId: Int? = null,

    // Optionals (generic)
    val audioLanguage: String? = null,
    val audioReproduced: String? = null,
    val isAudioReproduceOriginal: Boolean? = null,
    val isDubbingAvailable: Boolean? = null,
    val pageType: PageType? = null,
    val courseType: String? = null,
    val userId: String? = null,
    val areaIds: List<Int>? = null,
    val isTrailer: Boolean=false,
    val originalLanguage: String? = null,
    val subtitlesLanguage: String? = null,

    val videoTotalDurationSec: Int=0,

    val teacherId: String? = null,
    val teacherName: String? = null,

    val coursePositiveReviewsPct: Double?=null,
    val courseTotalReviews: Int?=null,
    val courseNumberOfStudents: Int?=null,
    val purchasedByUser: Boolean?=null,
    val courseTotalUnits: Int?=null

)
