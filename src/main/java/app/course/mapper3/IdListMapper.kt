package app.course.mapper3

import app.courses4.SelvoLiaIdsQuery
import com.apollographql.apollo3.api.ApolloResponse

object IdListMapper : (ApolloResponse<SelvoLiaIdsQuery.Data>) -> List<Int> {
    /** Callers write the mapper as a constructor call: it is this one instance. */
    operator fun invoke(): IdListMapper = this

    override fun invoke(response: ApolloResponse<SelvoLiaIdsQuery.Data>): List<Int> {
        if (response.hasErrors()) throw RuntimeException(response.errors?.firstOrNull().toString())
        val ids = response.data?.courses?.nodes?.map { node ->
            node?.id?.toInt() ?: 0
        }
        return ids ?: emptyList()
    }
}
