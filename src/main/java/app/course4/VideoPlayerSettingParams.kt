/*
 * Groups course, lesson, audio and page values for one video player setting.
 */
package app.course4

/**
 * Only settingTypeSelected and audioSelected may be omitted; both default to null.
 */
data class VideoPlayerSettingParams (
    val courseId: Int,
    val lessonId: Int,
    val categoryId: Int,
    val audioLanguage: String,
    val audioReproduced: String,
    val isAudioReproduceOriginal: Boolean,
    val isDubbingAvailable: Boolean,
    val pageType: PageType,
    val settingTypeSelected: SettingType?=null,
    val audioSelected: String?=null,

)
