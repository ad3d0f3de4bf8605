package app.community2

import com.apollographql.apollo3.api.ApolloResponse

object LikeProjectMapper : (ApolloResponse<*>) -> Boolean {
    override fun invoke(response: ApolloResponse<*>): Boolean {
        // Error details in response.errors are not read; the success branch always returns true.
        return if (response.hasErrors()) {
            throw RuntimeException("Projects could not be retrieved from Apollo - UserProjectsQuery")
        } else {
            true
        }
    }
}
