/*
 * Turns a GetProfileQuery response into a User, and turns GraphQL errors into exceptions.
 */
package app.network

import com.apollographql.apollo3.api.ApolloResponse
import app.purchases.mapping.DtoMappers
import app.userprofile.GetProfileQuery
import user.User

class ResponseMapper: Function1<ApolloResponse<GetProfileQuery.Data>, User> {
    companion object {
        val instance = ResponseMapper()
    }

    override fun invoke(response: ApolloResponse<GetProfileQuery.Data>): User {
        // Any error fails the whole mapping, even when data came back as well. Only the first
        // error's message is kept.
        if (response.hasErrors()) throw RuntimeException(response.errors?.firstOrNull()?.message)
        // Plain let, not ?.let, so the mapper receives null when data or userProfile is missing.
        return response.data?.userProfile.let(DtoMappers.mapper::invoke)
    }
}
