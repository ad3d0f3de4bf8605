package domain.subscription

import apierror.ErrorMapper
import courses.api.service.CourseRepository

/**
 * Needs only the repository and the error mapper, with no user repository.
 */
class SubscriptionErrorUseCase(
    val subscriptionsRepository: CourseRepository,
    val errorParser: ErrorMapper
)
