/*
 * Maps social users to SocialUserRow items. Each user is copied with an @ prefixed to the
 * permalink, and the mapper decides for each user whether the follow button shows.
 */
package app.content2

import app.profile.labels.SocialUserRow
import app.social.SocialUser

/**
 * The follow button needs both the flag and a different user. For example, with showFollowButton
 * true, the row whose id equals loggedUserId still gets false.
 */
val userMapper: (SocialUser, Boolean, String) -> SocialUserRow = { user, showFollowButton, loggedUserId ->
    val showButtonRules = showFollowButton && user.id != loggedUserId

    SocialUserRow(
            mustShowFollowButton = showButtonRules,
            socialUser = SocialUser(
                    id = user.id,
                    avatarUrl = user.avatarUrl,
                    permalink = "@${user.permalink}",
                    isFollowing = user.isFollowing,
                    fullNameOrPermalink = user.fullNameOrPermalink
            )
    )
}

val listMapper: (List<SocialUser>, Boolean, String) -> List<SocialUserRow> = { users, showFollowButton, loggedUserId ->
    users.map { user ->
        userMapper(user, showFollowButton, loggedUserId)
    }
}
