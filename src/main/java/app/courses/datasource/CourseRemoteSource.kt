/*
 * Declares remote reads: carousel pages by page and carousel type, and an untyped progress result
 * per id.
 */
package app.courses.datasource

import app.content3.Carousel
import discover2.CarouselType
import io.reactivex.rxjava3.core.Single
import streams.Source

interface CourseRemoteSource {
    fun fetchCourses(force: Boolean, page: Int, type: CarouselType): Source<Carousel>

    fun fetchProgress(id: Int, forceRefresh: Boolean): Single<*>
}
