package app.course.mapper3

import app.courses4.GetResourceQuery
import com.apollographql.apollo3.api.ApolloResponse
import org.dalririx.courses_core.domain.entities.ResourceFile

object ResourceFileMapper : (ApolloResponse<GetResourceQuery.ResourceData>) -> ResourceFile {
    /** Callers write the mapper as a constructor call: it is this one instance. */
    operator fun invoke(): ResourceFileMapper = this


    /**
     * Throws when the response has errors. Otherwise it never fails.
     */
    override fun invoke(response: ApolloResponse<GetResourceQuery.ResourceData>): ResourceFile {
        if (response.hasErrors()) {
            throw RuntimeException(response.errors?.first().toString())
        }

        // The url is null when either data or courseFile is absent.
        return ResourceFile(url = response.data?.courseFile?.url)
    }

}
