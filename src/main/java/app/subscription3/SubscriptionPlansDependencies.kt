/*
 * Holds the same four properties as SubscriptionPlanDetailsDependencies, but as a distinct type,
 * so neither can be passed where the other is expected.
 */
package app.subscription3

import courses.api.service.CourseRepository
import domain.user.UserRepository
import apierror.ErrorMapper
import app.billing.mapper.SubscriptionPlanMapper

class SubscriptionPlansDependencies(
  val subscriptionsRepository: CourseRepository,
  val userRepository: UserRepository,
  val errorParser: ErrorMapper,
  val planSubscriptionAndPriceMapper: SubscriptionPlanMapper,
)
