/*
 * Groups a CourseRepository, UserRepository and ErrorMapper as public properties and has no
 * methods.
 */
package domain.subscription

import apierror.ErrorMapper
import courses.api.service.CourseRepository
import domain.user.UserRepository

class SubscriptionUseCase(
  val subscriptionsRepository: CourseRepository,
  val userRepository: UserRepository,
  val errorParser: ErrorMapper
)
