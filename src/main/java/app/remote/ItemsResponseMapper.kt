/*
 * Turns a courses-with-certificates GraphQL response into a list of items and throws if the
 * response reports any error.
 */
package app.remote

import app.courses.certificates.GetCoursesWithCertificatesQuery
import data.mapper.MapperHolder
import com.apollographql.apollo3.api.ApolloResponse

class ItemsResponseMapper : Function1<ApolloResponse<GetCoursesWithCertificatesQuery.Data>, List<Any>> {

    companion object {
        /**
         * One shared instance, which ApolloDataSource passes in as its mapper.
         */
        val mapper = ItemsResponseMapper()
    }

    override fun invoke(response: ApolloResponse<GetCoursesWithCertificatesQuery.Data>): List<Any> {
        if (response.hasErrors()) {
            // Only the first error's text is kept; a null error list gives the text "null".
            throw RuntimeException(response.errors?.firstOrNull().toString())
        }

        // Missing data or edges reach the shared mapper as null.
        return MapperHolder.mapper.invoke(response.data?.courses?.edges)
    }

}
