/*
 * Orders resolutions by ascending width, so two entries with the same width compare as equal
 * whatever their other fields.
 */
package app.player.track

import app.videosettings.VideoResolution

class VideoResolutionComparator : Comparator<VideoResolution> {
    override fun compare(
        o1: VideoResolution,
        o2: VideoResolution
    ): Int = compareValues(o1.width, o2.width)
}
