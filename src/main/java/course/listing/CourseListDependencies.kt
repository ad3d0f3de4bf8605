package course.listing

import apierror.ErrorMapper
import app.courses.api.CourseRepository
import data.repository.SavedItemsRepository
import domain.user.UserRepository

/**
 * Bundles the repositories and error mapper that course listing needs.
 */
class CourseListDependencies(
    val coursesRepository: CourseRepository,
    val errorParser: ErrorMapper,
    val billingRepository: SavedItemsRepository,
    val userRepository: UserRepository
)
