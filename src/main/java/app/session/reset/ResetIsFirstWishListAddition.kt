/*
 * Holds the gateway store whose wishlist key MultiCallback's run removes.
 */
package app.session.reset

import app.storage4.GatewayStore

class ResetIsFirstWishListAddition(
    val firstWishListAdditionStorage: GatewayStore
)
