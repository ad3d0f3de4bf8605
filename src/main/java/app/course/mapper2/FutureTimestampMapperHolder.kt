package app.course.mapper2

import time.FutureTimestampOrNullMapper

/**
 * Only carries a FutureTimestampOrNullMapper and adds no behavior of its own.
 */
class FutureTimestampMapperHolder(
    val futureTimestampOrNullMapper: FutureTimestampOrNullMapper,
)
