/*
 * Bundles the course repository, country currency store, error mapper and a BatchSender as
 * read-only constructor properties.
 */
package app.courses6

import app.courses.api.CourseRepository
import app.storage4.CountryCurrencyStore
import apierror.ErrorMapper

class CoursePurchaseDependencies(
  val repository: CourseRepository,
  val currencyStorage: CountryCurrencyStore,
  val errorParser: ErrorMapper,
  val updateUserHasAccessInfo: BatchSender
)
