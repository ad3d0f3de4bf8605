package app.network

import P3.f_2
import app.purchases.mapping.DtoMappers
import app.userprofile.GetProfileQuery
import user.User

class ResponseMapper: Function1<f_2<GetProfileQuery.Data>, User> {
    companion object {
        val instance = ResponseMapper()
    }

    override fun invoke(response: f_2<GetProfileQuery.Data>): User {
        // When a() holds, this throws with the first entry's a, or null if there are none.
        if (response.a()) throw RuntimeException(response.d?.firstOrNull()?.a)
        return response.c?.userProfile.let(DtoMappers.mapper::invoke)
    }
}
