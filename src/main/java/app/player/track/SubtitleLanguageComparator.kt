/*
 * Orders subtitle tracks by language name using case-sensitive String order.
 */
package app.player.track

import app.track.SubtitleTrack

class SubtitleLanguageComparator : Comparator<SubtitleTrack> {
    override fun compare(
        o1: SubtitleTrack,
        o2: SubtitleTrack
    ): Int = compareValues(o1.languageName, o2.languageName)
}
