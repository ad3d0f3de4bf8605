package app.alerts.data

import Da.j
import app.courses.datasource.CourseLocalSource
import discover.AlertsLocalStorage
import ra.b_2

class AlertsRepository(
    internal val alertsRemoteDataSource: discover.AlertsRepository,
    private val alertsCacheDataSource: AlertsLocalStorage,
) : CourseLocalSource {

    /**
     * Combines the cached alert ids with AlertsFilterMapper, which hands them and unreadOnly to
     * the remote getAlerts.
     */
    override fun observeCourses(unreadOnly: Boolean): j<*, *> {
        return j(alertsCacheDataSource.alertIds, AlertsFilterMapper(this, unreadOnly))
    }

    /**
     * Saves the id into the alert cache.
     */
    override fun deleteCourse(id: String): b_2 {
        return alertsCacheDataSource.saveAlertId(id)
    }
}
