/*
 * Maps discover items into FeaturedProject values for project carousels, with the nested user
 * mapped through userMapper. A missing cover URL, name, avatar or full name becomes an empty
 * string.
 */
package domain.discover.mapping

import app.featured.FeaturedProject
import app.remote.dto.DiscoverDataObject
import app.remote.dto.DiscoverUser
import org.dalririx.courses_core.domain.entities.User

class ProjectsUserMapperHolder {
    companion object {
        val projectMapper: (DiscoverDataObject) -> FeaturedProject = ProjectMapper
        val userMapper: (DiscoverUser?) -> User = UserMapper
    }

    private object ProjectMapper : Function1<DiscoverDataObject, FeaturedProject> {
        override fun invoke(discoverDataObject: DiscoverDataObject) =
            FeaturedProject(
                id = discoverDataObject.id.toString(),
                coverUrl = discoverDataObject.coverUrl ?: "",
                name = discoverDataObject.name ?: "",
                user = userMapper.invoke(discoverDataObject.user)
            )
    }

    private object UserMapper : Function1<DiscoverUser?, User> {
        /**
         * With a null user, the id comes out as the text null, because toString runs on the null
         * safe-call result; every other field falls back to empty.
         */
        override fun invoke(user: DiscoverUser?) =
            User(
                avatarUrl = user?.s3Avatar ?: "",
                fullNameOrPermalink = user?.fullNameOrPermalink ?: "",
                id = user?.id.toString()
            )
    }
}
