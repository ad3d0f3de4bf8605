package app.course.mapper3

import io.reactivex.Single

/**
 * Remote source for the area list.
 */
interface AreaSource {
    fun fetchAreas(): Single<AreasArrayResponse>
}
