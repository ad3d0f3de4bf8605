package discover.carousels

import app.courses.datasource.CourseLocalSource

/**
 * Carries the CourseLocalSource alone, without the user source that CarouselDependencies also
 * holds.
 */
class AlertsRepositoryHolder(val alertsRepository: CourseLocalSource)
