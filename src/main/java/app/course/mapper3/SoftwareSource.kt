package app.course.mapper3

import io.reactivex.Single

/**
 * Remote source for the software list.
 */
interface SoftwareSource {
    fun fetchSoftware(): Single<SoftwareArrayResponse>
}
