/*
 * Joins a video id with its VideoProgress into a VideoItemProgress, copying progress,
 * percentProgress and trackedAt.
 */
package app.course.mapping2

import app.course2.VideoProgress
import org.dalririx.courses_core.domain.entities.VideoItemProgress

class VideoItemProgressMapper private constructor() : Function2<Int?, VideoProgress?, VideoItemProgress?> {
  override fun invoke(videoId: Int?, videoProgress: VideoProgress?): VideoItemProgress? {
    // Without progress the result is null; when progress exists, a null videoId is still passed
    // through.
    return if (videoProgress != null) {
      VideoItemProgress(
        videoId,
        videoProgress.progress,
        videoProgress.percentProgress,
        videoProgress.trackedAt
      )
    } else {
      null
    }
  }

  companion object {
    val instance = VideoItemProgressMapper()
  }
}
