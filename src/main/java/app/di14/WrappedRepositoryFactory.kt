package app.di14

import app.course.mapping2.TimestampMapperHolder
import time.FutureTimestampOrNullMapper

object WrappedRepositoryFactory : Function2<xu.a_2, uu.a_2, Any?> {
    override fun invoke(p1: xu.a_2, p2: uu.a_2): Any? {
        val timestampMapper: FutureTimestampOrNullMapper = p1.a(null, FutureTimestampOrNullMapper::class, null)
        // Holds the FutureTimestampOrNullMapper looked up on each call.
        return TimestampMapperHolder(timestampMapper)
    }
}
