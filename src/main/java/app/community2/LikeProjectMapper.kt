package app.community2

import P3.f_2

object LikeProjectMapper : (f_2<*>) -> Boolean {
    override fun invoke(response: f_2<*>): Boolean {
        // Error details in response.d are not read; the success branch always returns true.
        return if (response.a()) {
            throw RuntimeException("Projects could not be retrieved from Apollo - UserProjectsQuery")
        } else {
            true
        }
    }
}
