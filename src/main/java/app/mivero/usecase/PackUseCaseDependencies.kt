/*
 * Bundles the repositories, logger and error mapper that PackSwitchFunction receives as value and
 * passes to UpsellPackCombiner.
 */
package app.mivero.usecase

import app.courses.api.CourseRepository
import app.logging2.Logger2
import apierror.ErrorMapper
import courses.api.BriraVioRepository

class PackUseCaseDependencies(
    val packsRepository: BriraVioRepository,
    val coursesRepository: CourseRepository,
    val logger: Logger2,
    val errorParser: ErrorMapper
)
