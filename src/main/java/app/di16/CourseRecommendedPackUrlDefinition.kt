/*
 * Provides a cache rule: a CacheSet.CacheItem keyed by a regex over request URLs.
 */
package app.di16

import app.cache.CacheSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CourseRecommendedPackUrlDefinition : Function2<Scope, ParametersHolder, CacheSet.CacheItem> {
    /**
     * A path such as /api/courses/42/recommended-course-pack matches, with 42 captured by the
     * group.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): CacheSet.CacheItem {
        // Matches requests for a course's recommended course pack
        return CacheSet.CacheItem(Regex(".*/api/courses/(.*)?\\/recommended-course-pack"))
    }
}
