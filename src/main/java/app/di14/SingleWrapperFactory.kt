package app.di14

import time.FutureTimestampOrNullMapper
import time.TimeProvider

object SingleWrapperFactory : Function2<xu.a_2, uu.a_2, Any?> {
    override fun invoke(p1: xu.a_2, p2: uu.a_2): Any? {
        val timeProvider: TimeProvider = p1.a(null, TimeProvider::class, null)
        // The TimeProvider is the only input this mapper receives here.
        return FutureTimestampOrNullMapper(timeProvider)
    }
}
