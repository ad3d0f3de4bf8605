/*
 * Serves alerts through the course local-source interface. Reading chains the stored alert IDs
 * into a remote banner fetch. Deleting hands the ID to saveAlertId.
 */
package app.alerts.data

import io.reactivex.rxjava3.core.Single
import app.courses.datasource.CourseLocalSource
import discover.AlertsLocalStorage
import io.reactivex.rxjava3.core.Completable

class AlertsRepository(
    internal val alertsRemoteDataSource: discover.AlertsRepository,
    private val alertsCacheDataSource: AlertsLocalStorage,
) : CourseLocalSource {

    override fun observeCourses(unreadOnly: Boolean): Single<*> {
        // The ID list emitted by storage feeds AlertsFilterMapper, which reads this repository's
        // alertsRemoteDataSource; that is why the field is internal.
        return alertsCacheDataSource.getAlertIds().flatMap(AlertsFilterMapper(this, unreadOnly))
    }

    override fun deleteCourse(id: String): Completable {
        return alertsCacheDataSource.saveAlertId(id)
    }
}
