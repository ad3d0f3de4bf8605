package subtitles

import L5.E_2
import java.util.Collections
import kotlin.jvm.internal.J_2
import y5.a_2
import y5.d_2

class CueTimeline(val cueLists: List<List<a_2>>, val eventTimes: List<Long>) : d_2 {

	override fun d(l: Long): List<a_2> {
		val i = E_2.d(eventTimes, l, false)
		// An index of -1 gives an empty list instead of a lookup.
		return if (i == -1) Collections.emptyList() else cueLists[i]
	}

	override fun b(i: Int): Long {
		J_2.k(i >= 0)
		J_2.k(i < eventTimes.size)
		return eventTimes[i]
	}

	override fun e(): Int = eventTimes.size

	// Index of the first event time after l, or -1 if there is none
	override fun a(l: Long): Int {
		var i = Collections.binarySearch(eventTimes, l)
		if (i < 0) {
			i = i.inv()
		} else {
			val size = eventTimes.size
			// Steps past every time equal to l. For times [0, 5, 5, 9] and l = 5 this gives 3.
			while (++i < size && eventTimes[i] == l) {}
		}
		return if (i < eventTimes.size) i else -1
	}
}
