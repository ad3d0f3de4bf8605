package app.purchases.mapping

import app.userprofile.GetProfileQuery
import app.util.unboxOrZero
import user.User2

/**
 * Maps user profile models into [User2].
 */
object DtoMappers {

    /**
     * Maps [GetProfileQuery.UserProfile] into [User2], using empty values for missing fields.
     */
    val mapper: (GetProfileQuery.UserProfile?) -> User2 = { user ->

        User2(
            id = user?.id ?: "",
            avatarUrl = user?.avatarImgproxyUrl?.let { it.firstOrNull() }.orEmpty(),
            city = user?.city.orEmpty(),
            countryName = user?.countryName.orEmpty(),
            cover = user?.cover?.imgproxyUrl?.let { it.firstOrNull() }.orEmpty(),
            email = user?.email.orEmpty(),
            followersCount = user?.followersCount.unboxOrZero(),
            followingCount = user?.followingCount.unboxOrZero(),
            fullNameOrPermalink = user?.fullNameOrPermalink.orEmpty(),
            teachingCoursesCount = user?.teachingCoursesCount.unboxOrZero(),
            publicProjectsCount = user?.publicProjectsCount.unboxOrZero(),
            purchasedCoursesCount = user?.purchasedCoursesCount.unboxOrZero(),
            permalink = user?.permalink.orEmpty(),
            jobPosition = user?.seekingThisJob.orEmpty(),
            isPlus = user?.proPlus ?: false,
            isAdmin = user?.isAdmin ?: false,
            isTeacher = user?.isTeacher == true,
            isFollowing = user?.isFollowing ?: false,
            isStaff = user?.isStaff ?: false
        )
    }

}
