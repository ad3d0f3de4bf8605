package assets

import org.dalririx.courses_core.domain.entities.VideoAsset
import org.dalririx.courses_core.domain.entities.VideoSubtitle

/** The files of one video: its streams, subtitles and thumbnails. */
data class VideoAssets(
    val videoId: Int,
    val videoAssets: List<VideoAsset>?,
    val subtitles: List<VideoSubtitle>?,
    val thumbnails: List<String>?
)
