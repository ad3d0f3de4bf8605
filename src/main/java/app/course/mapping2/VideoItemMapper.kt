/*
 * Builds domain VideoItem values from two GraphQL fragments: a basic one that may be null, and a
 * full one that also carries the m3u8 stream URL.
 */
package app.course.mapping2

import app.course2.BasicVideoItemFragment
import app.course2.VideoItemFragment
import app.util.unboxOrZero
import org.dalririx.courses_core.domain.entities.VideoItem

object VideoItemMapper {
    @JvmStatic
    fun toVideoItem(basicVideoItem: BasicVideoItemFragment?): VideoItem {
        return VideoItem(
            id = basicVideoItem?.id?.toInt().unboxOrZero(),
            duration = basicVideoItem?.duration,
            _thumbnailUrl = basicVideoItem?.thumbnailUrl
        )
    }

    @JvmStatic
    fun toVideoItemSummary(videoItem: VideoItemFragment): VideoItem {
        return VideoItem(
            id = videoItem.id?.toInt().unboxOrZero(),
            duration = videoItem.duration,
            _thumbnailUrl = videoItem.thumbnailUrl,
            m3u8Url = videoItem.m3u8Url
        )
    }
}
