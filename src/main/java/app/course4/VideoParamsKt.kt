package app.course4

/**
 * Array tipado de pares clave/valor.
 * 'area_ids' va como CSV sin espacios.
 */
fun VideoParams.toQueryPairs(): Array<Pair<String, Any?>> = arrayOf(
    "course_id" to courseId,
    "product_id" to courseId,
    "lesson_id" to lessonId,
    "category_id" to categoryId,
    "audio_language" to audioLanguage,
    "audio_reproduced" to audioReproduced,
    "area_ids" to (areaIds?.joinToString(separator = ",") ?: ""),
    "is_trailer" to isTrailer,
    "original_language" to originalLanguage,
    "is_course_purchased" to purchasedByUser,
    "total_units" to courseTotalUnits,

    // Boolean -> 0/1
    "is_audio_reproduce_original" to isAudioReproduceOriginal?.let { if (it) 1 else 0 },
    // Boolean -> yes/no
    "is_dubbing_available" to isDubbingAvailable?.let { if (it) "yes" else "no" },

    // Enums -> string
    "page_type" to pageType?.value
)
