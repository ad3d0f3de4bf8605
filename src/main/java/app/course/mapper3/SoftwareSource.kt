/*
 * Contract for reading the software list as one asynchronous response.
 */
package app.course.mapper3

import app.course.api.SoftwareResponse as SoftwareArrayResponse
import io.reactivex.rxjava3.core.Single

interface SoftwareSource {
    fun fetchSoftware(): Single<SoftwareArrayResponse>
}
