/*
 * Holds a CourseRepository as subscriptionsRepository and has no methods.
 */
package domain.subscription

import courses.api.service.CourseRepository

class SubscriptionCheckUseCase(
    val subscriptionsRepository: CourseRepository
)
