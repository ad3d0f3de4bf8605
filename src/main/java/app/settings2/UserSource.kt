package app.settings2

import Da.o_2

/**
 * Make calls to service layer [UserService]
 *
 * @see [UserService]
 */
interface UserSource {

    fun getUser(): o_2<User>

    /**
     * Uses the same call as getUser, but with the details flag set to true.
     */
    fun getUserDetails(): o_2<User>

    fun getUserGifts(): o_2<List<UserGift>>
}
