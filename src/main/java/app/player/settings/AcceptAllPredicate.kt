/*
 * Predicate on an index and audio track pair that always answers true.
 */
package app.player.settings

import kotlin.Pair
import app.track.AudioTrack

object AcceptAllPredicate : Function1<Pair<Int, AudioTrack>, Boolean> {
    override fun invoke(p1: Pair<Int, AudioTrack>): Boolean = true
}
