package app.auth

import com.apollographql.apollo3.api.ApolloResponse
import kotlin.collections.first
import app.graphql.auth.CreateUserMutation

object LoginErrorMapper : Function1<ApolloResponse<*>, Any> {

    override operator fun invoke(response: ApolloResponse<*>): Any {
        val data = response.data as CreateUserMutation.Data?

        val errors = data?.createUser?.errors
        if (!errors.isNullOrEmpty()) {
            throw RuntimeException(errors.first())
        }

        val userId = data?.createUser?.user?.id
        return userId.orEmpty()
    }
}
