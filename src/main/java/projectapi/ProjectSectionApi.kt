package projectapi

import model.projects.CoursesProjectsTrackingInfo
import reactive.Single

interface ProjectSectionApi {
    /**
     * Looks a section up by numeric id; no slug-based lookup exists here.
     */
    fun fetchProjectSection(id: Int): Single<CoursesProjectsTrackingInfo>
}
