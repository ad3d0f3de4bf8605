/*
 * Holds a FutureTimestampOrNullMapper given at construction, and nothing else.
 */
package mapping3

import time.FutureTimestampOrNullMapper

class ExpirationMapper constructor(
    private val futureTimestampOrNullMapper: FutureTimestampOrNullMapper
)
