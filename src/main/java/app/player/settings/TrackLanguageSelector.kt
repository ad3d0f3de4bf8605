/*
 * Predicate on an index and audio track pair that answers whether the track is original audio.
 */
package app.player.settings

import kotlin.Pair
import app.track.AudioTrack

object TrackLanguageSelector : Function1<Pair<Int, AudioTrack>, Boolean?> {
    override fun invoke(p1: Pair<Int, AudioTrack>): Boolean = p1.second.isOriginalAudio
}
