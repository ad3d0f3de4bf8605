package domain.subscription

import courses.api.service.CourseRepository

/**
 * Has the same single dependency as SubscriptionCheckUseCase, the course repository.
 */
class SubscriptionStatusUseCase(
  val subscriptionsRepository: CourseRepository
)
{
    /** The repository under the name its callers read it by. */
    val repository: CourseRepository get() = subscriptionsRepository
}
