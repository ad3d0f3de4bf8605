/*
 * Fetches the current user, with or without details, and the user's gifts from the user service.
 * Each call maps the service's Single into domain models.
 */
package app.settings2

import io.reactivex.rxjava3.core.Single
import app.user.UserGiftMapper
import app.user.UserMapper
import org.dalririx.user.data.service.UserService

internal class UserSourceImpl(
    val userService: UserService,
    val userGiftMapper: UserGiftMapper,
    val userMapper: UserMapper
) : UserSource {

    /**
     * The flag is sent as a string, "false" here and "true" in getUserDetails; that is the only
     * difference between the two calls.
     */
    override fun getUser(): Single<User> =
        userService.currentUser(false.toString()).map(userMapper::transform)

    override fun getUserDetails(): Single<User> =
        userService.currentUser(true.toString()).map(userMapper::transform)

    override fun getUserGifts(): Single<List<UserGift>> =
        userService.getUserGifts(
            null,
            TYPE,
            "1",
            "1000"
        ).map(userGiftMapper::transform)

    companion object {
        private const val TYPE = "pro_program"
    }
}
