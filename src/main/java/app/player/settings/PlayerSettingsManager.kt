/*
 * Ties the player's settings helpers together and fills their maps from the track selector's
 * current mapping. onTracksChanged clears and refills the resolution, audio and subtitle maps from
 * renderers 0, 1 and 2. It then has only the subtitle helper re-mark its stored choice.
 * setMediaItem records the course, lesson and duration of the playing item in local storage.
 */
package app.player.settings

import app.media.MediaItem
import app.track.AudioTrack
import app.track.SubtitleTrack
import app.videosettings.VideoResolution
import com.google.android.exoplayer2.C

class PlayerSettingsManager(val subtitleHelper: SubtitleHelper,
                            val audioHelper: AudioTrackHelper,
                            val videoResolutionHelper: VideoResolutionHelper,
                            val speedHelper: SpeedHelper,
                            val mediaItemHelper: MediaItemHelper
) {

    fun setMediaItem(mediaItem: MediaItem) {
        val localStorage = mediaItemHelper.preferences.localStorage
        localStorage.putString2("MEDIA_COURSE_ID", mediaItem.courseId.toString())
        localStorage.putString2("MEDIA_LESSON_ID", mediaItem.lessonId.toString())
        // putInt2 takes the value before the key, unlike putString2.
        localStorage.putInt2(mediaItem.duration, "MEDIA_LESSON_DURATION")
    }

    /**
     * Reads the tracks of the item now playing into the helpers: the qualities of the video
     * renderer (0), the languages of the audio (1) and text (2) renderers, one entry per track
     * group, as the helpers select them.
     */
    fun onTracksChanged() {
        // Nothing is cleared when no mapping exists yet, so the previous item's entries stay.
        val mappedTrackInfo = videoResolutionHelper.trackSelector.currentMappedTrackInfo ?: return
        videoResolutionHelper.resolutions.clear()
        val videoGroups = mappedTrackInfo.getTrackGroups(0)
        // Only the first video group is read. Each track's index within that group becomes its
        // resolution index.
        if (videoGroups.length > 0) {
            val group = videoGroups[0]
            for (trackIndex in 0 until group.length) {
                val format = group.getFormat(trackIndex)
                // Names are built from height, so a 1280x720 track becomes "720p". Two tracks of
                // equal height share a key, and the later one wins.
                val trackName = "${format.height}p"
                videoResolutionHelper.resolutions[trackName] = VideoResolution(trackIndex, trackName, format.width)
            }
        }
        audioHelper.audioByLocale.clear()
        val audioGroups = mappedTrackInfo.getTrackGroups(1)
        for (groupIndex in 0 until audioGroups.length) {
            val format = audioGroups[groupIndex].getFormat(0)
            // Groups without a language are skipped. The first track's format stands for the whole
            // group, and a repeated language keeps the later group.
            val locale = format.language ?: continue
            // The main role flag marks the original audio.
            val isOriginal = format.roleFlags and C.ROLE_FLAG_MAIN != 0
            audioHelper.audioByLocale[locale] = AudioTrack(groupIndex, format.label ?: locale, locale, isOriginal)
        }
        subtitleHelper.subtitlesByLocale.clear()
        val textGroups = mappedTrackInfo.getTrackGroups(2)
        for (groupIndex in 0 until textGroups.length) {
            val format = textGroups[groupIndex].getFormat(0)
            val locale = format.language ?: continue
            subtitleHelper.subtitlesByLocale[locale] = SubtitleTrack(locale, groupIndex, format.label ?: locale)
        }
        // The subtitle tracks were just rebuilt, so the enabled flags are set again from the
        // stored "SUBTITLE" value.
        subtitleHelper.refreshSubtitleSelection()
    }
}
