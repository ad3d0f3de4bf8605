/*
 * Bundles the course repository, user repository, error mapper and plan mapper as read-only
 * properties, each set once at construction.
 */
package app.subscription3

import courses.api.service.CourseRepository
import domain.user.UserRepository
import apierror.ErrorMapper
import app.billing.mapper.SubscriptionPlanMapper

class SubscriptionPlanDetailsDependencies(
  val subscriptionsRepository: CourseRepository,
  val userRepository: UserRepository,
  val errorParser: ErrorMapper,
  val planSubscriptionAndPriceMapper: SubscriptionPlanMapper,
)
