/*
 * Gets the area list from AreaService and emits it as an AreaSource result, without changing the
 * value.
 */
package app.course.mapper3

import app.course.api.AreaResponse as AreasArrayResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import org.dalririx.courses_core.data.service.AreaService

class AreaRepository(private val areaService: AreaService) : AreaSource {

    override fun fetchAreas(): Single<AreasArrayResponse> {
        // The identity map passes each response and any error straight through.
        return areaService.getAreas().map(Function<AreasArrayResponse, AreasArrayResponse> { it })
    }

}
