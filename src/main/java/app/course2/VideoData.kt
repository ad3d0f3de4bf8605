/*
 * Holds a video's id, duration and optional user progression as an immutable value with field-wise
 * equality. The nested VideoItemUserProgression pairs a non-null __typename with a VideoProgress.
 * Its equals and hashCode fold in both fields, so VideoData equality reaches down into the
 * progress values.
 */
package app.course2

import com.apollographql.apollo3.api.Fragment

class VideoData(
  val id: String?,
  val duration: Int?,
  val videoItemUserProgression: VideoItemUserProgression?
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VideoData) return false
    if (id != other.id) return false
    if (duration != other.duration) return false
    if (videoItemUserProgression != other.videoItemUserProgression) return false

    return true
  }

  override fun hashCode(): Int {
    // Each nullable field contributes 0 when null, then the running result is multiplied by 31.
    // With only duration = 60 set, the result is 31*0 + 60 = 60, then 31*60 = 1860.
    var result = id?.hashCode() ?: 0
    result = 31 * result + (duration?.hashCode() ?: 0)
    result = 31 * result + (videoItemUserProgression?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "VideoDataProgress(id=$id, duration=$duration, videoItemUserProgression=$videoItemUserProgression)"

  class VideoItemUserProgression(
    val typename: String,
    val videoProgress: VideoProgress
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is VideoItemUserProgression) return false
      if (typename != other.typename) return false
      if (videoProgress != other.videoProgress) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + videoProgress.hashCode()
      return result
    }

    override fun toString(): String =
        "VideoItemUserProgression(__typename=$typename, videoProgress=$videoProgress)"
  }
}
