package follow.viewmodel

import app.session.reset.UserDependencies
import domain.GetUserProfile
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import projects.list.UserProjectsRemoteSource
import user.User2
import user.UserPreferences

/** One of the profile's reads ([service]), with the scheduler its result is observed on. */
class ProfileDataSource<S : Any>(val service: S, val scheduler: Scheduler)

/** Reads a user's public profile by id. */
class ProfileUserService(dependencies: UserDependencies) {
    private val profiles = GetUserProfile.ProfileRepository(dependencies)

    fun fetchUser(userId: Int): Single<User2> = profiles.getProfile(userId)
}

/** Reads the signed-in user's settings (their preferences). */
class ProfileSettingsService(private val dependencies: UserDependencies) {
    fun fetchSettings(): Single<UserPreferences> = dependencies.userRepository.getUser().map { it.preferences }
}

/** Reads the first page of a user's projects. */
class ProfileProjectsService(private val remote: UserProjectsRemoteSource) {
    fun fetchUserProjects(userId: String) = remote.load(userId.toInt())
}
