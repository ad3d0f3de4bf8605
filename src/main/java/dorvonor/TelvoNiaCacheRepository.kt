package dorvonor

import model.projects.CoursesProjectsTrackingInfo

interface TelvoNiaCacheRepository {
    /**
     * Its implementation reads with the CacheFirst policy, so a page may be served from cache.
     */
    fun getProjectsPage(page: Int): Da.o_2<CoursesProjectsTrackingInfo>
}
