/*
 * Wraps a single FutureTimestampOrNullMapper and exposes it as a read-only property.
 */
package app.course.mapping2

import time.FutureTimestampOrNullMapper

class TimestampMapperHolder(val futureTimestampOrNullMapper: FutureTimestampOrNullMapper)
