package app.course.mapper3

import io.reactivex.Single
import io.reactivex.functions.Function
import org.dalririx.courses_core.data.service.AreaService

class AreaRepository(private val areaService: AreaService) : AreaSource {

    override fun fetchAreas(): Single<AreasArrayResponse> {
        // The identity map only passes the response through.
        return areaService.areas.map(Function<AreasArrayResponse, AreasArrayResponse> { it })
    }

}
