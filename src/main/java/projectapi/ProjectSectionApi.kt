/*
 * Fetches a section's tracking info by int id as an RxJava Single.
 */
package projectapi

import model.projects.CoursesProjectsTrackingInfo
import io.reactivex.rxjava3.core.Single

interface ProjectSectionApi {
    fun fetchProjectSection(id: Int): Single<CoursesProjectsTrackingInfo>
}
