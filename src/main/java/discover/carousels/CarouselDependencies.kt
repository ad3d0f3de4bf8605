/*
 * Groups the Plus-status source and the alerts source that DiscoverCarouselsBuilder reads to build
 * its alert stream.
 */
package discover.carousels

import app.util.supplier.UserPlusRepository
import app.courses.datasource.CourseLocalSource

class CarouselDependencies(
    val getUser: UserPlusRepository,
    val alertsRepository: CourseLocalSource
)
