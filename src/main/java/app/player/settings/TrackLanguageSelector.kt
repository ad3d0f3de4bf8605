package app.player.settings

import Wa.o_2
import app.track.AudioTrack

/**
 * Accepts a pair only when its p member has isOriginalAudio set.
 */
object TrackLanguageSelector : Function1<o_2<Int, AudioTrack>, Boolean?> {
    override fun invoke(p1: o_2<Int, AudioTrack>): Boolean = p1.p.isOriginalAudio
}
