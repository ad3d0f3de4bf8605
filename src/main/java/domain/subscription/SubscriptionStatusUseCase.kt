package domain.subscription

import courses.api.service.CourseRepository

/**
 * Has the same single dependency as SubscriptionCheckUseCase, the course repository.
 */
class SubscriptionStatusUseCase(
  val subscriptionsRepository: CourseRepository
)
