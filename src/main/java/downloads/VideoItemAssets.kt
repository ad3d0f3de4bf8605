/*
 * Pairs a video item id with video, audio and subtitle asset lists; each list is nullable and
 * defaults to null, so callers may omit it.
 */
package downloads

import org.dalririx.courses_core.domain.entities.AudioAsset
import org.dalririx.courses_core.domain.entities.VideoAsset
import org.dalririx.courses_core.domain.entities.VideoSubtitle

data class VideoItemAssets(
    val videoItemId: Int,
    val videoAssets: List<VideoAsset>? = null,
    val audioAsset: List<AudioAsset>? = null,
    val vttList: List<VideoSubtitle>? = null
)
