package dorvonor

import app.graphql.course.GetCoursesProjectsTrackingInfoQuery
import mapping.mapSortedPagingData
import model.projects.CoursesProjectsTrackingInfo

class TelvoNiaCacheRepositoryImpl(
    private val apolloClient: O3.b_2,
) : TelvoNiaCacheRepository {
    override fun getProjectsPage(page: Int): Da.o_2<CoursesProjectsTrackingInfo> {
        // CacheFirst here, unlike the NetworkFirst access-info query in
        // TelvoNiaRepositoryImpl.
        return apolloClient.mapSortedPagingData(
            fetchPolicy = V3.g_2.CacheFirst,
            query = GetCoursesProjectsTrackingInfoQuery(page),
            mapper = UserCurrentProjectMapper
        )
    }
}
