/*
 * Builds an AudioTrack from a position, language name and locale, working out the last argument
 * from the given media item.
 */
package app.player.track

import app.media.MediaItem
import app.track.AudioTrack

object AudioTrackFunctions {
    val audioTrackFunction: (Int, String, String, MediaItem) -> AudioTrack =
        AudioTrackFunction

    private object AudioTrackFunction :
        (Int, String, String, MediaItem) -> AudioTrack {
        override fun invoke(
            pos: Int,
            languageName: String,
            locale: String,
            mediaItem: MediaItem
        ): AudioTrack {
            // The last argument is true only if some audio of the media item has this locale and
            // is marked original; with no audios it is false.
            return AudioTrack(
                pos,
                languageName,
                locale,
                mediaItem.audios.any { it.locale == locale && it.isOriginal }
            )
        }
    }
}
