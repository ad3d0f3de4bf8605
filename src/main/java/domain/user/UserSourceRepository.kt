package domain.user

import app.settings2.UserSource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import user.User
import user.UserGifts

/**
 * The signed-in user as the purchase, wallet, credit and community flows read it, each read going to the
 * backend through [userSource] (`/api/users/current` and `/api/users/current/user-gifts`).
 */
class UserSourceRepository(
    private val userSource: UserSource,
    /** The session's access token, empty once signed out. */
    private val accessToken: () -> String,
) : UserRepository {

    override fun getUserFlow(): Single<User> = userSource.getUser()

    /** The user again, with the details the profile and landing pages show. */
    override fun observeUserChanges(): Single<User> = userSource.getUserDetails()

    /**
     * Refreshes the user (after a purchase, a redeemed credit or a change of plan, and as each session is saved);
     * a session saved empty, on log out, has no user to load.
     */
    override fun getUserSettings(): Completable = Completable.defer {
        if (accessToken().isEmpty()) Completable.complete() else userSource.getUser().ignoreElement()
    }

    /** Fetches the user again with its details. */
    override fun getUserDataSource(): Completable = userSource.getUserDetails().ignoreElement()

    /** One of the user's preference flags ([user.UserPreferences]) by its property name, else [defValue]. */
    override fun getBooleanPreference(propName: String, defValue: Boolean): Single<Boolean> =
        userSource.getUser().map { user ->
            val preferences = user.preferences
            when (propName) {
                "downloadOnlyWithWifi" -> preferences.downloadOnlyWithWifi
                "automaticTranslation" -> preferences.automaticTranslation
                "publicStorage" -> preferences.publicStorage
                "pushNotificationsEnabled" -> preferences.pushNotificationsEnabled
                "downloadMediumQuality" -> preferences.downloadMediumQuality
                else -> defValue
            }
        }

    override fun getUserGifts(): Single<UserGifts> = userSource.getUserGifts().map { UserGifts(it) }
}
