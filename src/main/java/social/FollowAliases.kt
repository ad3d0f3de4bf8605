package social

/** The follow and unfollow use cases and the following check, under the names the follow button uses. */
typealias FollowWorkSpace = SocialUserDependencies
typealias UnFollowWorkSpace = SocialUserActionDependencies
typealias IsUserFollowingUseCase = SocialUserViewModelDependencies
