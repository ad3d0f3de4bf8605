package app.user

import user.UserGift
import user.gift.UserGiftResponse

/**
 * Turns the user-gifts response into the app's gifts, one per item, keeping each item's dates and
 * state.
 */
class UserGiftMapper {
    fun transform(response: UserGiftResponse): List<UserGift> =
        response.data.map {
            UserGift(
                state = it.attributes.state,
                activationDate = it.attributes.activationDate,
                expirationDate = it.attributes.expirationDate,
                redeemedAt = it.attributes.redeemedAt,
            )
        }
}
