package app.courses6

import apierror.ErrorMapper
import app.courses.api.ContentSource

/**
 * softwareRepository is public; errorParser stays private.
 */
class SoftwareUseCase(
    val softwareRepository: ContentSource,
    private val errorParser: ErrorMapper
) {

}
