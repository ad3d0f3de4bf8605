package discover.carousels

import app.courses.datasource.CourseLocalSource

/**
 * Carries the CourseLocalSource alone, without the user source that CarouselDependencies also
 * holds.
 */
class AlertsRepositoryHolder(val alertsRepository: CourseLocalSource) {
    /** The alerts source, under the name the discover screen reads it by. */
    val dataSource: CourseLocalSource get() = alertsRepository
}
