/*
 * Only holds the GatewayStore it is given and has no methods.
 */
package app.wishlist2

import app.storage4.GatewayStore

class FirstWishlistAdditionUseCase(
    val firstWishListAdditionStorage: GatewayStore
)
