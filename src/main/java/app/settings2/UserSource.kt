package app.settings2

import io.reactivex.rxjava3.core.Single

/**
 * Make calls to service layer [UserService]
 *
 * @see [UserService]
 */
interface UserSource {

    fun getUser(): Single<User>

    /**
     * Uses the same call as getUser, but with the details flag set to true.
     */
    fun getUserDetails(): Single<User>

    fun getUserGifts(): Single<List<UserGift>>
}
