/*
 * Holds one FutureTimestampOrNullMapper as its only, read-only state.
 */
package app.course.mapping2

import time.FutureTimestampOrNullMapper

class FutureTimestampHolder(
	val futureTimestampOrNullMapper: FutureTimestampOrNullMapper
)
