/*
 * Gets the software list from SoftwareService and emits it as a SoftwareSource result, without
 * changing the value.
 */
package app.course.mapper3

import app.course.api.SoftwareResponse as SoftwareArrayResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import org.dalririx.courses_core.data.service.SoftwareService

class SoftwareRepository(private val softwareService: SoftwareService) : SoftwareSource {

    override fun fetchSoftware(): Single<SoftwareArrayResponse> {
        // The identity map keeps both the value and any error exactly as getSoftware emits them.
        return softwareService.getSoftware().map<SoftwareArrayResponse>(Function<SoftwareArrayResponse, SoftwareArrayResponse> { it })
    }
}
