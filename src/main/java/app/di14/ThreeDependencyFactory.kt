package app.di14

import app.course.mapping2.CoursesMapperFactory
import app.url.ImageUrlResolver
import time.FutureTimestampOrNullMapper
import app.util3.RelativeDateFormatter

object ThreeDependencyFactory : Function2<xu.a_2, uu.a_2, Any?> {
    override fun invoke(p1: xu.a_2, p2: uu.a_2): Any? {
        val imageUrlResolver: ImageUrlResolver = p1.a(null, ImageUrlResolver::class, null)
        val wrappingMapper: FutureTimestampOrNullMapper = p1.a(null, FutureTimestampOrNullMapper::class, null)
        val relativeDateFormatter: RelativeDateFormatter = p1.a(null, RelativeDateFormatter::class, null)
        // Arguments are positional and must keep the constructor's order.
        return CoursesMapperFactory(imageUrlResolver, wrappingMapper, relativeDateFormatter)
    }
}
