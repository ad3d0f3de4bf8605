package org.dalririx.user.data.service

import Iu.f_2
import Iu.i_2
import Iu.k_2
import Iu.s_2
import Iu.t_2
import app.logging.LogIgnore
import ra.o_2
import user.gift.UserGiftResponse
import user.gift.UserResponse

/**
 * currentUser is the only call here not marked LogIgnore.
 */
interface UserService {
    /**
     * forceRefresh is a String, not a Boolean; callers supply its exact text.
     */
    @f_2("/api/users/current")
    @k_2("X-Dmstk-Accept-Version:user.v1")
    fun currentUser(@i_2("Force-refresh") forceRefresh: String): o_2<UserResponse>

    @k_2("X-Dmstk-Accept-Version:jwt.v1")
    @Iu.o_2("/api/users/{user_id}/jwt")
    @LogIgnore
    fun generateJWT(@s_2("user_id") userId: String): o_2<Any>

    /**
     * Paging numbers are passed as strings like the filters.
     */
    @f_2("/api/users/current/user-gifts")
    @k_2("X-Dmstk-Accept-Version:userGift.v1")
    @LogIgnore
    fun getUserGifts(
        @t_2("filter[state]") state: String,
        @t_2("filter[origin]") origin: String,
        @t_2("page[number]") number: String,
        @t_2("page[size]") size: String
    ): o_2<UserGiftResponse>

    @f_2("/api/users/{user_id}")
    @k_2("X-Dmstk-Accept-Version:user.v1")
    @LogIgnore
    fun getUserById(@s_2("user_id") id: String): o_2<UserResponse>
}
