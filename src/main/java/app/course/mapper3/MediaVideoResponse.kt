package app.course.mapper3

import org.dalririx.courses_core.domain.entities.VideoItem

/** The video item that a media video lookup returns. */
data class MediaVideoResponse(val videoItem: VideoItem)
