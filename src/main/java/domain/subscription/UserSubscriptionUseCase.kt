/*
 * Holds a UserRepository, CourseRepository and ErrorMapper, in that constructor order, and has no
 * methods.
 */
package domain.subscription

import apierror.ErrorMapper
import courses.api.service.CourseRepository
import domain.user.UserRepository

class UserSubscriptionUseCase(
    val userRepository: UserRepository,
    val subscriptionsRepository: CourseRepository,
    val errorParser: ErrorMapper
)
