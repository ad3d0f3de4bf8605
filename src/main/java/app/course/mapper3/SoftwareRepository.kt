package app.course.mapper3

import io.reactivex.Single
import io.reactivex.functions.Function
import org.dalririx.courses_core.data.service.SoftwareService

class SoftwareRepository(private val softwareService: SoftwareService) : SoftwareSource {

    override fun fetchSoftware(): Single<SoftwareArrayResponse> {
        // The identity map passes each emitted value through unchanged and fixes the emitted type.
        return softwareService.software.map<SoftwareArrayResponse>(Function<SoftwareArrayResponse, SoftwareArrayResponse> { it })
    }
}
