/*
 * Pairs a cover image URL with a video URL; both are required strings.
 */
package app.domain.model

data class VideoDataEntity(
    val coverUrl: String,
    val videoUrl: String,
)
