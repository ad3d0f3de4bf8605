/*
 * Exposes a function value that builds a SubtitleTrack from a track id, group number and language
 * name, passing them to its constructor in that order.
 */
package app.player.track

import app.track.SubtitleTrack

object SubtitleFunctions {
    val subtitleTrackFactory: (String, Int, String) -> SubtitleTrack =
        SubtitleTrackFactory

    private object SubtitleTrackFactory :
        (String, Int, String) -> SubtitleTrack {
        override fun invoke(
            trackId: String,
            group: Int,
            languageName: String
        ): SubtitleTrack {
            return SubtitleTrack(
                trackId,
                group,
                languageName
            )
        }
    }

}
