package app.remote

import app.courses.certificates.GetCoursesWithCertificatesQuery
import Da.o_2
import O3.b_2
import V3.g_2
import mapping.mapSortedPagingData

class ApolloDataSource(
    private val apolloClient: b_2
) : DataSource {

    /**
     * NetworkFirst is passed with the query, and one shared mapper instance converts every
     * response.
     */
    override fun fetch(): o_2<List<Any>> = mapSortedPagingData(
            apolloClient,
            g_2.NetworkFirst,
            GetCoursesWithCertificatesQuery(),
            ItemsResponseMapper.mapper
        )

}
