package app.player.settings

import Wa.o_2
import app.track.AudioTrack

/**
 * Returns true for every pair, so nothing is filtered out.
 */
object AcceptAllPredicate : Function1<o_2<Int, AudioTrack>, Boolean> {
    override fun invoke(p1: o_2<Int, AudioTrack>): Boolean = true
}
