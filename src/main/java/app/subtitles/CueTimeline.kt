/*
 * Gives one cue for each event time, with timesUs ascending and index-aligned with subtitles.
 * Given times 0, 1000 and 2000, the next event after 1000 is index 2, and time 1500 shows cue 1. A
 * time before 0 or an index holding Cue.EMPTY shows no cue, and past the last time
 * getNextEventTimeIndex returns -1.
 */
package app.subtitles

import com.google.android.exoplayer2.util.Util

import java.util.Collections

import com.google.android.exoplayer2.util.Assertions

import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.Subtitle

/** A subtitle holding one cue for each event time. */
class CueTimeline(val subtitles: Array<Cue>, val timesUs: LongArray) : Subtitle {
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        val index: Int = Util.binarySearchCeil(timesUs, timeUs, false, false)
        return if (index < timesUs.size) index else -1
    }

    override fun getEventTime(i: Int): Long {
        Assertions.checkArgument(i >= 0)
        Assertions.checkArgument(i < timesUs.size)
        return timesUs[i]
    }

    override fun getCues(timeUs: Long): List<Cue> {
        val index: Int = Util.binarySearchFloor(timesUs, timeUs, true, false)
        return if (index == -1 || subtitles[index] === Cue.EMPTY
        ) Collections.emptyList() else Collections.singletonList(subtitles[index])
    }

    override fun getEventTimeCount(): Int {
        return timesUs.size
    }
}
