package follow

/** What tells the profile that the user followed or unfollowed someone: the social repository and its channels. */
typealias FollowChangesNotifier = app.social.data.SocialRepositoryImpl
