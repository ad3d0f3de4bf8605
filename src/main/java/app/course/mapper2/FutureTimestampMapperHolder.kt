package app.course.mapper2

import timestamp.FutureTimestampOrNullMapper

/**
 * Only carries a FutureTimestampOrNullMapper and adds no behavior of its own.
 */
class FutureTimestampMapperHolder(
    val futureTimestampOrNullMapper: FutureTimestampOrNullMapper,
)
