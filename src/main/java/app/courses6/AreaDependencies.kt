package app.courses6

import app.courses.api.SubscriptionSource
import apierror.ErrorMapper

/**
 * Groups the repository and error mapper used for areas.
 */
class AreaDependencies(
  val areaRepository: SubscriptionSource,
  val errorParser: ErrorMapper
)
