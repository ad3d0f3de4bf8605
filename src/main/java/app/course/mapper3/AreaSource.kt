/*
 * Contract for reading the area list as one asynchronous response.
 */
package app.course.mapper3

import app.course.api.AreaResponse as AreasArrayResponse
import io.reactivex.rxjava3.core.Single

interface AreaSource {
    fun fetchAreas(): Single<AreasArrayResponse>
}
