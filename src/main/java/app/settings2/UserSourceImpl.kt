package app.settings2

import Da.o_2
import app.user.UserGiftMapper
import app.user.UserMapper
import org.dalririx.user.data.service.UserService

class UserSourceImpl(
    val userService: UserService,
    val userGiftMapper: UserGiftMapper,
    val userMapper: UserMapper
) : UserSource {

    /**
     * The flag is sent as a string, "false" here and "true" for details.
     */
    override fun getUser(): o_2<User> =
        userService.currentUser(false.toString()).f(userMapper::transform)

    override fun getUserDetails(): o_2<User> =
        userService.currentUser(true.toString()).f(userMapper::transform)

    override fun getUserGifts(): o_2<List<UserGift>> =
        userService.getUserGifts(
            null,
            TYPE,
            "1",
            "1000"
        ).f(userGiftMapper::transform)

    companion object {
        // Gift type filter sent with every gift request.
        private const val TYPE = "pro_program"
    }
}
