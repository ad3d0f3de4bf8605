package app.di14

import app.course.mapping2.ApolloCourseMapper
import time.FutureTimestampOrNullMapper

object WrappedQueryFactory : Function2<xu.a_2, uu.a_2, Any?> {
    override fun invoke(p1: xu.a_2, p2: uu.a_2): Any? {
        val timestampMapper: FutureTimestampOrNullMapper = p1.a(null, FutureTimestampOrNullMapper::class, null)
        // ApolloCourseMapper gets its timestamp mapper from this lookup, not from a new instance.
        return ApolloCourseMapper(timestampMapper)
    }
}
