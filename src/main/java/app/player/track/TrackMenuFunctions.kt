/*
 * Chooses which settings options appear in the menu based on the tracks available, and returns
 * them in a fixed order.
 */
package app.player.track

import app.track.AudioTrack
import app.track.SubtitleTrack
import app.videosettings.AutoQualityOption
import app.videosettings.HighQualityOption
import app.videosettings.LowQualityOption
import app.videosettings.MediumQualityOption
import app.videosettings.VideoResolution
import app.videosettings.VideoSettingOption

object TrackMenuFunctions {
    val trackMenuBuilder: (
        List<SubtitleTrack>,
        List<VideoResolution>,
        List<AudioTrack>
    ) -> List<VideoSettingOption> = TrackMenuBuilder

    private object TrackMenuBuilder :
        (List<SubtitleTrack>, List<VideoResolution>, List<AudioTrack>) -> List<VideoSettingOption> {
        override fun invoke(
            availableSubtitles: List<SubtitleTrack>,
            resolutionTracks: List<VideoResolution>,
            audioTracks: List<AudioTrack>
        ): List<VideoSettingOption> {
            val subtitleAvailable = availableSubtitles.isNotEmpty()
            val resolutionAvailable = resolutionTracks.isNotEmpty()
            // Audio counts as available only with two or more tracks, so a single track adds no
            // audio option.
            val audioAvailable = audioTracks.size > 1

            val options = mutableListOf<VideoSettingOption>()

            // The pairing follows the code: the auto option stands for audio, low for subtitles,
            // and high for resolutions, while medium is always added.
            if (audioAvailable) options += AutoQualityOption.instance

            if (subtitleAvailable) options +=  LowQualityOption.instance

            // Medium is added unconditionally, so the result is never empty; with all three lists
            // empty it holds only this option.
            options += MediumQualityOption.instance

            if (resolutionAvailable) options += HighQualityOption.instance
            return options
        }
    }
}
