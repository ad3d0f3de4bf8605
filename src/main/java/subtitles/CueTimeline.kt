/*
 * Serves cues by time from two parallel lists. cueLists[i] holds the cues active from
 * eventTimes[i] on, and eventTimes must be sorted ascending for the binary searches.
 */
package subtitles

import com.google.android.exoplayer2.util.Util
import java.util.Collections
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.Subtitle

class CueTimeline(val cueLists: List<List<Cue>>, val eventTimes: List<Long>) : Subtitle {

	override fun getCues(l: Long): List<Cue> {
		// Finds the last event time at or before l. With times [0, 2000, 5000], l=3000 gives index
		// 1, and l=-5 gives -1, which returns no cues.
		val i = Util.binarySearchFloor(eventTimes, l, true, false)
		return if (i == -1) Collections.emptyList() else cueLists[i]
	}

	override fun getEventTime(i: Int): Long {
		Assertions.checkArgument(i >= 0)
		Assertions.checkArgument(i < eventTimes.size)
		return eventTimes[i]
	}

	override fun getEventTimeCount(): Int = eventTimes.size

	// Index of the first event time after l, or -1 if there is none
	override fun getNextEventTimeIndex(l: Long): Int {
		var i = Collections.binarySearch(eventTimes, l)
		if (i < 0) {
			i = i.inv()
		} else {
			val size = eventTimes.size
			// An exact hit skips equal times. With [0, 2000, 2000, 5000], l=2000 returns 3.
			while (++i < size && eventTimes[i] == l) {}
		}
		return if (i < eventTimes.size) i else -1
	}
}
