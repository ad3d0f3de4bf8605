/*
 * Contract for loading one page of course project tracking info.
 */
package dorvonor

import model.projects.CoursesProjectsTrackingInfo
import io.reactivex.rxjava3.core.Single

interface TelvoNiaCacheRepository {
    fun getProjectsPage(page: Int): Single<CoursesProjectsTrackingInfo>
}
